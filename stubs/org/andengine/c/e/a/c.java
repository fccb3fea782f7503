// Stand-in for the obfuscated engine sprite group: an entity whose children share one texture.
package org.andengine.c.e.a;

public class c extends org.andengine.c.c_2 {

	public c(org.andengine.opengl.c.a_2 texture, org.andengine.opengl.d.e vertexBufferManager) {
	}
}
