// Stand-in for the obfuscated engine animated sprite, at x 0 over a tiled region.
package org.andengine.c.e;

public class a_2 extends e {

	public a_2(float y, org.andengine.opengl.c.c.e tiledRegion,
			org.andengine.opengl.d.e vertexBufferManager) {
		super(0f, y, tiledRegion, vertexBufferManager);
	}

	/** Animates its tiles; the region is one tile and nothing is drawn, so nothing changes. */
	public void a(long frameMillis) {
	}

	/** Stops animating. */
	public void G() {
	}
}
