// Stand-in for the obfuscated engine resolution policy; nothing is drawn, so it holds nothing.
package org.andengine.b.c.a;

public class b {
}
