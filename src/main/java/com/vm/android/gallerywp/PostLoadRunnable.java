/*
 * Runs on the service handler after ImageSetRunnable's load and asks the service's scene to show
 * the next image.
 */
package com.vm.android.gallerywp;

final class PostLoadRunnable implements Runnable {

	final ImageSetRunnable parent;

	PostLoadRunnable(ImageSetRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.service.scene.showNextImage();
	}
}
