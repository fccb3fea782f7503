// Stand-in for the obfuscated filter library: Levels, handing on to com.jhlabs.image.LevelsFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.LevelsFilter;

public class v extends af {

	private final LevelsFilter filter = new LevelsFilter();

	public void a(float lowLevel) {
		filter.setLowLevel(lowLevel);
	}

	public void b(float highLevel) {
		filter.setHighLevel(highLevel);
	}

	public void c(float lowOutput) {
		filter.setLowOutputLevel(lowOutput);
	}

	public void d(float highOutput) {
		filter.setHighOutputLevel(highOutput);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
