package com.vm.android.imgproc;

import android.graphics.Bitmap;

import com.vm.android.imgproc.adjustment.ImageAdjustment;
import com.vm.android.imgproc.exception.ImageUnavailableException;

/**
 * Implementations must accept maxWidth or maxHeight of zero or less; in AbstractImageProcessor
 * that side is then capped only at 1024 pixels. Results of processFile are PNG files in a shared
 * cache.
 */
public interface ImageProcessor {

	/**
	 * Processes file with specified adjustment.
	 * Result is cached and the path of the cached file is returned.
	 * Result is scaled down to fit the given maximum dimensions.
	 *
	 * @param path source to process
	 * @param maxWidth max width to scale
	 * @param maxHeight max height to scale
     * @param adjustment    to apply
	 *
	 * @return path to processed file, the source path if no changes are required, or null on failure
     *
     * @throws ImageUnavailableException if unable to read specified file
	 */
	String processFile(String path, int maxWidth, int maxHeight, ImageAdjustment adjustment) throws ImageUnavailableException;

	/**
	 * Processes bitmap.
	 * This method don't use cache, use for sample bitmaps.
	 *
	 * @param source     to process
	 * @param adjustment to apply
	 *
	 * @return result or copy of source
	 */
	Bitmap processBitmap(Bitmap source, ImageAdjustment adjustment);
}
