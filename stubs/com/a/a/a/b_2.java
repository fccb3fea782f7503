// Stand-in for the obfuscated filter library: Bump, handing on to com.jhlabs.image.BumpFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.BumpFilter;

public class b_2 extends f {

	private final BumpFilter filter = new BumpFilter();

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
