// Stand-in for the obfuscated engine tiled texture region.
package org.andengine.opengl.c.c;

public class e extends d {

	public e(int width, int height) {
		super(width, height);
	}
}
