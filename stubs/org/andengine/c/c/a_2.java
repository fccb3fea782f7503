// Stand-in for the obfuscated engine camera scene: a scene drawn over another through a camera.
package org.andengine.c.c;

public class a_2 extends e {

	/** Sets the camera it is drawn through; nothing is drawn, so it is not kept. */
	public void c(org.andengine.b.a.a_2 camera) {
	}

	/** Turns the background off; nothing is drawn, so there is none to turn off. */
	public void B() {
	}
}
