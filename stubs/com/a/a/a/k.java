// Stand-in for the obfuscated filter library: Displace, handing on to com.jhlabs.image.DisplaceFilter.
package com.a.a.a;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

import com.jhlabs.image.DisplaceFilter;

public class k extends ad {

	private final DisplaceFilter filter = new DisplaceFilter();

	public void a(float amount) {
		filter.setAmount(amount);
	}

	public void b(int edgeAction) {
		filter.setEdgeAction(edgeAction);
	}

	@Override
	BufferedImageOp op(BufferedImage source) {
		// The adjustment has no map of its own: the image displaces itself.
		filter.setDisplacementMap(source);
		return filter;
	}
}
