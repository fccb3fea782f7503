// Stand-in for the obfuscated filter library: Edge, handing on to com.jhlabs.image.EdgeFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.EdgeFilter;

public class m extends af {

	private final EdgeFilter filter = new EdgeFilter();

	@Override
	BufferedImageOp op(BufferedImage source) {
		return filter;
	}
}
