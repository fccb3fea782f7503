/*
 * Wraps a GalleryWallpaperService so a requestNextImage call can be queued as a later retry; each
 * run makes exactly one request.
 */
package com.vm.android.gallerywp;

/**
 * Same action as ReloadRunnable: asks the service for the next image.
 */
final class RetryRequestRunnable implements Runnable {

	final GalleryWallpaperService service;

	RetryRequestRunnable(GalleryWallpaperService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.requestNextImage();
	}
}
