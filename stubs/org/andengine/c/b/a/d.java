// Stand-in for the obfuscated engine rectangle particle emitter, given by its centre and size.
package org.andengine.c.b.a;

public class d {

	private final float centerX;
	private final float centerY;
	private final float width;
	private final float height;

	public d(float centerX, float centerY, float width, float height) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.width = width;
		this.height = height;
	}

	/** A random point of the rectangle, as {x, y}. */
	public float[] randomPoint() {
		return new float[] {centerX + ((float) Math.random() - 0.5f) * width,
				centerY + ((float) Math.random() - 0.5f) * height};
	}
}
