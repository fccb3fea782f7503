// Stand-in for the obfuscated filter library: Difference of Gaussians, handing on to com.jhlabs.image.DoGFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.DoGFilter;

public class l extends a {

	private final DoGFilter filter = new DoGFilter();

	public void a(float radius1) {
		filter.setRadius1(radius1);
	}

	public void b(float radius2) {
		filter.setRadius2(radius2);
	}

	public void b(boolean invert) {
		filter.setInvert(invert);
	}

	public void a(boolean normalize) {
		filter.setNormalize(normalize);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
