/*
 * Checked exception that always carries a fixed message saying the image is not available.
 */
package com.vm.android.imgproc.exception;

public final class ImageUnavailableException extends Exception {

	/**
	 * Construct an ImageUnavailableException.
	 */
	public ImageUnavailableException() {
		super("Image is not awailable");
	}
	
}
