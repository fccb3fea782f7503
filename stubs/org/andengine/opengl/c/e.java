// Stand-in for the obfuscated engine texture manager.
package org.andengine.opengl.c;

public class e {

	public void a(a_2 texture) {
		texture.load();
	}

	/** Unloads the texture; its bitmaps were released when it loaded, so nothing is left to free. */
	public void b(a_2 texture) {
	}
}
