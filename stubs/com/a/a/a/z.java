// Stand-in for the obfuscated filter library: Noise, handing on to com.jhlabs.image.NoiseFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.NoiseFilter;

public class z extends aa {

	private final NoiseFilter filter = new NoiseFilter();

	public void a(int amount) {
		filter.setAmount(amount);
	}

	public void a(float density) {
		filter.setDensity(density);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
