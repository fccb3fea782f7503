package com.vm.android.gallerywp;

/**
 * Same action as ReloadRunnable: asks the service for the next image.
 */
final class RedrawRunnable implements Runnable {

	final GalleryWallpaperService service;

	RedrawRunnable(GalleryWallpaperService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.requestNextImage();
	}
}
