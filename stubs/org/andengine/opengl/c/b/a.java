// Stand-in for the obfuscated engine bitmap format.
package org.andengine.opengl.c.b;

import android.graphics.Bitmap;

public enum a {
	RGBA_8888(Bitmap.Config.ARGB_8888);

	private final Bitmap.Config config;

	a(Bitmap.Config config) {
		this.config = config;
	}

	public Bitmap.Config a() {
		return config;
	}
}
