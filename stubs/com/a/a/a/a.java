// Stand-in for the obfuscated filter library: the run shared by every filter, handing on to com.jhlabs.image.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

public abstract class a {

	/** The com.jhlabs.image filter that does the work, set up for this source image. */
	abstract BufferedImageOp op(BufferedImage source);

	/** Filters ARGB pixels laid out row after row, width pixels to a row; returns the new pixels. */
	public int[] a(int[] argbPixels, int width, int height) {
		BufferedImage source = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		source.setRGB(0, 0, width, height, argbPixels, 0, width);
		return op(source).filter(source, null).getRGB(0, 0, width, height, null, 0, width);
	}
}
