/*
 * Builds a string cache key from an image id, a target size and an adjustment's description.
 */
package com.vm.android.imgproc.adjustment;

import java.io.File;

public final class CacheKey
{
	private String imageId;
	private ImageAdjustment adjustment;
	private int width;
	private int height;
	
	public CacheKey(String imageId, ImageAdjustment adjustment, int width, int height)
	{
		this.imageId = imageId;
		this.adjustment = adjustment;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * For an id whose hash is 12345, size 800x600 and a default Contrast adjustment, this gives
	 * "12345/800x600,Contrast,0.5,0.5" where the separator is '/'.
	 */
	public final String toKey()
	{
		StringBuilder sb = new StringBuilder(String.valueOf(imageId.hashCode()));
		sb.append(File.separatorChar).append(width).append('x').append(height);
		sb.append(',').append(adjustment.describe());
		return sb.toString();
	}
	
	public final ImageAdjustment getAdjustment() {
		return adjustment;
	}
}
