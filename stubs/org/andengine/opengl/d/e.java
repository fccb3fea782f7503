// Stand-in for the obfuscated engine vertex buffer manager; nothing is drawn, so it holds nothing.
package org.andengine.opengl.d;

public class e {
}
