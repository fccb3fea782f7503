// Stand-in for the obfuscated engine camera: the visible rectangle of the scene.
package org.andengine.b.a;

public class a_2 {

	private float left;
	private float top;
	private float width;
	private float height;

	public a_2(float width, float height) {
		a(0f, 0f, width, height);
	}

	public void a(float left, float top, float width, float height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	/** Centres the camera on the given point. */
	public void a(float centerX, float centerY) {
		left = centerX - width / 2f;
		top = centerY - height / 2f;
	}

	public float b() {
		return left;
	}

	public float d() {
		return top;
	}

	public float f() {
		return width;
	}

	public float g() {
		return height;
	}

	public float i() {
		return top + height / 2f;
	}
}
