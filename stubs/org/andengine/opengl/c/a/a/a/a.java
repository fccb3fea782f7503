// Stand-in for the obfuscated engine file bitmap source.
package org.andengine.opengl.c.a.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class a extends org.andengine.opengl.c.a.b.a implements b {

	private final File file;

	private a(File file, int width, int height) {
		super(width, height);
		this.file = file;
	}

	/** A source of the image file, sized by its header. */
	public static a a(File file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		return new a(file, options.outWidth, options.outHeight);
	}

	@Override
	public Bitmap a(Bitmap.Config config) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = config;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}
}
