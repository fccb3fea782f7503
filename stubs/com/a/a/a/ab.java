// Stand-in for the obfuscated filter library: Threshold, handing on to com.jhlabs.image.ThresholdFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.ThresholdFilter;

public class ab extends aa {

	private final ThresholdFilter filter = new ThresholdFilter();

	public void a(int lower) {
		filter.setLowerThreshold(lower);
	}

	public void b(int upper) {
		filter.setUpperThreshold(upper);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
