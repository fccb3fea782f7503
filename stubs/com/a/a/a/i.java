// Stand-in for the obfuscated filter library: Diffuse, handing on to com.jhlabs.image.DiffuseFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.DiffuseFilter;

public class i extends ad {

	private final DiffuseFilter filter = new DiffuseFilter();

	public void a(float scale) {
		filter.setScale(scale);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
