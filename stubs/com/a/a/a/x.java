// Stand-in for the obfuscated filter library: Maximum, handing on to com.jhlabs.image.MaximumFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.MaximumFilter;

public class x extends af {

	private final MaximumFilter filter = new MaximumFilter();

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
