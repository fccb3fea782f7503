// Stand-in for the obfuscated filter library: Diffusion, handing on to com.jhlabs.image.DiffusionFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.DiffusionFilter;

public class j extends af {

	private final DiffusionFilter filter = new DiffusionFilter();

	public void a(int levels) {
		filter.setLevels(levels);
	}

	public void b(boolean colorDither) {
		filter.setColorDither(colorDither);
	}

	public void a(boolean serpentine) {
		filter.setSerpentine(serpentine);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
