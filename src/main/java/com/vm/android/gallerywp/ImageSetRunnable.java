/*
 * Loads one image through the service's texture manager on the thread that runs this task, then
 * posts a PostLoadRunnable to the service handler so the scene switches images after the load.
 */
package com.vm.android.gallerywp;

final class ImageSetRunnable implements Runnable {

	final GalleryWallpaperService service;
	private final String imagePath;

	ImageSetRunnable(GalleryWallpaperService service, String imagePath) {
		this.service = service;
		this.imagePath = imagePath;
	}

	@Override
	public final void run() {
		service.textureManager.loadImage(imagePath);

		service.handler.post(new PostLoadRunnable(this));
	}
}
