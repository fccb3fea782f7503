// Stand-in for the obfuscated filter library: Grayscale, handing on to com.jhlabs.image.GrayscaleFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.GrayscaleFilter;

public class p extends aa {

	private final GrayscaleFilter filter = new GrayscaleFilter();

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
