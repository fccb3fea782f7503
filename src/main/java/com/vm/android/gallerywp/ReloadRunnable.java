/*
 * Task that asks the service to request its next image when run. It holds only the service
 * reference.
 */
package com.vm.android.gallerywp;

final class ReloadRunnable implements Runnable {

	final GalleryWallpaperService service;

	ReloadRunnable(GalleryWallpaperService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		service.requestNextImage();
	}
}
