// Stand-in for the obfuscated engine texture region, sized by its bitmap when its atlas loads.
package org.andengine.opengl.c.c;

public class d {

	private int width;
	private int height;

	public d(int width, int height) {
		setSize(width, height);
	}

	public int b() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
