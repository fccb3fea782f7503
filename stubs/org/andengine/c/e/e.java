// Stand-in for the obfuscated engine sprite: an entity the size of its texture region.
package org.andengine.c.e;

public class e extends org.andengine.c.c_2 {

	private float width;
	private float height;

	/**
	 * The buffer manager is ignored here; an engine sprite builds its vertex buffer with it.
	 */
	public e(float x, float y, org.andengine.opengl.c.c.d region,
			org.andengine.opengl.d.e vertexBufferManager) {
		a_(x, y);
		width = region.b();
		height = region.getHeight();
	}

	public float B() {
		return width;
	}

	public float C() {
		return height;
	}

	public void h(float width) {
		this.width = width;
	}

	public void i(float height) {
		this.height = height;
	}

	/** The width as scaled; sprites keep a scale of 1. */
	public float D() {
		return width;
	}

	/** The centre's x offset. */
	public float o() {
		return width / 2f;
	}

	/** The centre's y offset. */
	public float p() {
		return height / 2f;
	}

	/** Sets a blend effect; nothing is drawn, so nothing changes. */
	public void n() {
	}

	/** Sets a blend effect; nothing is drawn, so nothing changes. */
	public void q() {
	}
}
