// Stand-in for the obfuscated filter library: Curves, handing on to com.jhlabs.image.CurvesFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.Curve;
import com.jhlabs.image.CurvesFilter;

public class h extends aa {

	private final CurvesFilter filter = new CurvesFilter();

	public void a(g knots) {
		Curve curve = new Curve();
		curve.x = knots.a_3;
		curve.y = knots.b;
		filter.setCurve(curve);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
