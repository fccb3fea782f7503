// Stand-in for the obfuscated filter library: Gain, handing on to com.jhlabs.image.GainFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.GainFilter;

public class o extends aa {

	private final GainFilter filter = new GainFilter();

	public void b(float gain) {
		filter.setGain(gain);
	}

	public void c(float bias) {
		filter.setBias(bias);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
