// Stand-in for the obfuscated filter library: Minimum, handing on to com.jhlabs.image.MinimumFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.MinimumFilter;

public class y extends af {

	private final MinimumFilter filter = new MinimumFilter();

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
