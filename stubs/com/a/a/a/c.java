// Stand-in for the obfuscated filter library: Channel mix, handing on to com.jhlabs.image.ChannelMixFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.ChannelMixFilter;

public class c extends aa {

	private final ChannelMixFilter filter = new ChannelMixFilter();

	public void a(int intoRed) {
		filter.setIntoR(intoRed);
	}

	public void b(int intoGreen) {
		filter.setIntoG(intoGreen);
	}

	public void c(int intoBlue) {
		filter.setIntoB(intoBlue);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
