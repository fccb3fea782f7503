// Stand-in for the obfuscated filter library: Kaleidoscope, handing on to com.jhlabs.image.KaleidoscopeFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.KaleidoscopeFilter;

public class t extends ad {

	private final KaleidoscopeFilter filter = new KaleidoscopeFilter();

	public void c(float centreX) {
		filter.setCentreX(centreX);
	}

	public void d(float centreY) {
		filter.setCentreY(centreY);
	}

	public void a(float angle) {
		filter.setAngle(angle);
	}

	public void b(float angle2) {
		filter.setAngle2(angle2);
	}

	public void e(float radius) {
		filter.setRadius(radius);
	}

	public void a(int sides) {
		filter.setSides(sides);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
