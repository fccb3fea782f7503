// Stand-in for the obfuscated engine base texture source: its width and height.
package org.andengine.opengl.c.a.b;

public abstract class a {

	private final int width;
	private final int height;

	protected a(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int c() {
		return width;
	}

	public int d() {
		return height;
	}
}
