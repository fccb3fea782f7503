// Stand-in for the obfuscated engine bitmap texture atlas.
package org.andengine.opengl.c.a.a;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

import org.andengine.opengl.c.c.d;

/**
 * Loading it decodes each region's bitmap through its source and sizes the region by it.
 */
public class a_2 extends org.andengine.opengl.c.a_2 {

	private final int size;
	private final Map<d, org.andengine.opengl.c.a.a.a.b> sources = new LinkedHashMap<>();

	public a_2(org.andengine.opengl.c.e textureManager, int size, org.andengine.opengl.c.f options) {
		this.size = size;
	}

	int getSize() {
		return size;
	}

	void add(d region, org.andengine.opengl.c.a.a.a.b source) {
		sources.put(region, source);
	}

	@Override
	protected void load() {
		for (Map.Entry<d, org.andengine.opengl.c.a.a.a.b> entry : sources.entrySet()) {
			Bitmap bitmap = entry.getValue().a(Bitmap.Config.ARGB_8888);
			if (bitmap != null) {
				// Here the bitmap only sizes its region; the engine uploads it into the atlas at
				// the region's position.
				entry.getKey().setSize(bitmap.getWidth(), bitmap.getHeight());
				// handed over, as to the GPU, so released
				bitmap.recycle();
			}
		}
	}
}
