// Stand-in for the obfuscated engine GL state handed to the surface-changed hook; nothing is drawn.
package org.andengine.opengl.util;

public class e {
}
