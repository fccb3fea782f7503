// Stand-in for the obfuscated filter library: Invert, handing on to com.jhlabs.image.InvertFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.InvertFilter;

public class s extends aa {

	private final InvertFilter filter = new InvertFilter();

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
