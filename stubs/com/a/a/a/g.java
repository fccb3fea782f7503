// Stand-in for the obfuscated filter library: a Curves curve, handed on as a com.jhlabs.image.Curve.
package com.a.a.a;

public class g {

	/** Knot x values, ascending, 0..1; the curve starts as the straight line from (0, 0) to (1, 1). */
	public float[] a_3 = {0, 1};

	/** Knot y values, 0..1, one for each x. */
	public float[] b = {0, 1};
}
