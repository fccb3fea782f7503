/*
 * fromFile wraps the file in an andengine source and hands it to the private constructor. The
 * constructor passes the source's c() and d() to the superclass, then keeps the source and one
 * bitmap read from it. Each later a(config) call returns that same bitmap while it is alive, so
 * every caller shares one instance instead of reading the file per call.
 */
package com.vm.android.gallerywp.texture;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

import org.andengine.opengl.c.a.a.a.b;

/**
 * Bitmap source backed by a file that preloads its bitmap and falls back to decoding the file again once the preloaded
 * bitmap is recycled.
 */
public final class FileBitmapSource extends org.andengine.opengl.c.a.b.a implements b {

	/**
	 * Used after construction only for the re-read in a(config).
	 */
	private org.andengine.opengl.c.a.a.a.a mSource;
	private Bitmap bitmap;

	private FileBitmapSource(org.andengine.opengl.c.a.a.a.a source) {
		super(source.c(), source.d());
		mSource = source;
		// Decoded once up front with the RGBA_8888 setting; this same bitmap is handed out until
		// it is recycled.
		bitmap = source.a(org.andengine.opengl.c.b.a.RGBA_8888.a());
	}

	/**
	 * Creates a source for the given file.
	 * 
	 * @param file
	 *            the image file
	 * @return the new source
	 */
	public static FileBitmapSource fromFile(final File file) {
		org.andengine.opengl.c.a.a.a.a textureSource = org.andengine.opengl.c.a.a.a.a.a(file);
		return new FileBitmapSource(textureSource);
	}

	@Override
	public final Bitmap a(Bitmap.Config config) {
		Bitmap result = bitmap;

		// The preloaded bitmap is returned whatever config is requested; only a missing or
		// recycled one leads to a fresh read with the requested config.
		if (bitmap == null || bitmap.isRecycled()) {
			Log.i("GalleryWallpaper", "preloaded bitmap was recycled");
			result = mSource.a(config);
		} else {
			Log.i("GalleryWallpaper", "return preloaded bitmap");
		}

		return result;
	}
}
