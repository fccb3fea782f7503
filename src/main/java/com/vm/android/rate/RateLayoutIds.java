/*
 * Holds the layout id that RateManager inflates as the rate dialog body.
 */
package com.vm.android.rate;

public final class RateLayoutIds {
	public static final int layoutId = R.layout.rate;
}
