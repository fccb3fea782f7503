// Stand-in for the obfuscated filter library: Contrast, handing on to com.jhlabs.image.ContrastFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.ContrastFilter;

public class e extends aa {

	private final ContrastFilter filter = new ContrastFilter();

	public void b(float brightness) {
		filter.setBrightness(brightness);
	}

	public void c(float contrast) {
		filter.setContrast(contrast);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
