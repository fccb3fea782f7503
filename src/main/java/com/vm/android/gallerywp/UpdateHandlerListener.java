/*
 * Implements d by logging in a() and by passing each elapsed interval from a_(seconds) to the
 * service as whole milliseconds.
 */
package com.vm.android.gallerywp;

import android.util.Log;

import org.andengine.b.b.d;

final class UpdateHandlerListener implements d {

	final GalleryWallpaperService service;

	UpdateHandlerListener(GalleryWallpaperService service) {
		this.service = service;
	}

	@Override
	public final void a() {
		Log.i("GalleryWallpaper", "WallpaperService: reset update handler");
	}

	@Override
	public final void a_(float seconds) {
		// The cast truncates: for example, 0.0167 s becomes 16.7 and then 16 ms.
		service.addElapsedTime((long)(1000.0F * seconds));
	}
}
