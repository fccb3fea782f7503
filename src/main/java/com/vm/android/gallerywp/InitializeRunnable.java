/*
 * Wraps a GalleryWallpaperService so its initialize call can be queued and run later; run does
 * nothing else, and the reference never changes.
 */
package com.vm.android.gallerywp;

/**
 * Posted task that calls GalleryWallpaperService.initialize for its service.
 */
final class InitializeRunnable implements Runnable {

	final GalleryWallpaperService service;

	InitializeRunnable(GalleryWallpaperService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.initialize();
	}
}
