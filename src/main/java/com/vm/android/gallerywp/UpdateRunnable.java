package com.vm.android.gallerywp;

/**
 * Posted task that calls GalleryWallpaperService.initialize for its service.
 */
final class UpdateRunnable implements Runnable {

	final GalleryWallpaperService service;

	UpdateRunnable(GalleryWallpaperService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.initialize();
	}
}
