// Stand-in for the obfuscated engine texture region factory.
package org.andengine.opengl.c.a.a;

import android.content.Context;

import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.e;

public final class b {

	private b() {
	}

	/** A region of the drawable; nothing is drawn, so where it sits in the atlas is not kept. */
	public static d a(a_2 atlas, Context context, int drawableId, int x, int y) {
		return a(atlas, org.andengine.opengl.c.a.a.a.c.a(context.getResources(), drawableId), x, y);
	}

	/** A region of the source's bitmap, sized when the atlas loads. */
	public static d a(a_2 atlas, org.andengine.opengl.c.a.a.a.b source, int x, int y) {
		// Zero-sized until the atlas loads, whereas the engine sizes the region from its source at
		// once.
		d region = new d(0, 0);
		atlas.add(region, source);
		return region;
	}

	/** A tiled region over the whole atlas. */
	public static e a(a_2 atlas, Context context) {
		return new e(atlas.getSize(), atlas.getSize());
	}
}
