// Stand-in for the obfuscated filter library: Marble, handing on to com.jhlabs.image.MarbleFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.MarbleFilter;

public class w extends ad {

	private final MarbleFilter filter = new MarbleFilter();

	public void a(float xScale) {
		filter.setXScale(xScale);
	}

	public void b(float yScale) {
		filter.setYScale(yScale);
	}

	public void c(float turbulence) {
		filter.setTurbulence(turbulence);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
