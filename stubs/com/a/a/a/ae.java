// Stand-in for the obfuscated filter library: Tritone, handing on to com.jhlabs.image.TritoneFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.TritoneFilter;

public class ae extends aa {

	private final TritoneFilter filter = new TritoneFilter();

	public void c(int highColor) {
		filter.setHighColor(highColor);
	}

	public void b(int midColor) {
		filter.setMidColor(midColor);
	}

	public void a(int shadowColor) {
		filter.setShadowColor(shadowColor);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
