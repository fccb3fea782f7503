// Stand-in for the obfuscated engine bitmap source.
package org.andengine.opengl.c.a.a.a;

import android.graphics.Bitmap;

public interface b {

	Bitmap a(Bitmap.Config config);
}
