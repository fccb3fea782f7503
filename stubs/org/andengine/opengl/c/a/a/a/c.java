// Stand-in for the obfuscated engine resource bitmap source.
package org.andengine.opengl.c.a.a.a;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class c implements b {

	private final Resources resources;
	private final int drawableId;

	private c(Resources resources, int drawableId) {
		this.resources = resources;
		this.drawableId = drawableId;
	}

	public static c a(Resources resources, int drawableId) {
		// No size is read here; the engine's source decodes the drawable's bounds when it is
		// created.
		return new c(resources, drawableId);
	}

	/** Decodes the drawable at its own pixel size. */
	@Override
	public Bitmap a(Bitmap.Config config) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = config;
		options.inScaled = false;
		return BitmapFactory.decodeResource(resources, drawableId, options);
	}
}
