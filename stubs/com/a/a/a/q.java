// Stand-in for the obfuscated filter library: HSB adjust, handing on to com.jhlabs.image.HSBAdjustFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.HSBAdjustFilter;

public class q extends aa {

	private final HSBAdjustFilter filter = new HSBAdjustFilter();

	public void a(float hueFactor) {
		filter.setHFactor(hueFactor);
	}

	public void b(float saturationFactor) {
		filter.setSFactor(saturationFactor);
	}

	public void c(float brightnessFactor) {
		filter.setBFactor(brightnessFactor);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
