// Stand-in for the obfuscated filter library: Emboss, handing on to com.jhlabs.image.EmbossFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.EmbossFilter;

public class n extends af {

	private final EmbossFilter filter = new EmbossFilter();

	public void a(float azimuth) {
		filter.setAzimuth(azimuth);
	}

	public void b(float elevation) {
		filter.setElevation(elevation);
	}

	public void c(float bumpHeight) {
		filter.setBumpHeight(bumpHeight);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
