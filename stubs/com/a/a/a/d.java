// Stand-in for the obfuscated filter library: Contour, handing on to com.jhlabs.image.ContourFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.ContourFilter;

public class d extends af {

	private final ContourFilter filter = new ContourFilter();

	public void a(float levels) {
		filter.setLevels(levels);
	}

	public void c(float offset) {
		filter.setOffset(offset);
	}

	public void b(float scale) {
		filter.setScale(scale);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
