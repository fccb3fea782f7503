/*
 * Seven plain int condition codes, numbered 0 through 6 with no gaps, with no enum or lookup built
 * on them.
 */
package com.vm.android.weather;

public final class ConditionIds {
	public static final int clear = 0;
	public static final int cloudy = 1;
	public static final int overcast = 2;
	public static final int rain = 3;
	public static final int storm = 4;
	public static final int snow = 5;
	public static final int sleet = 6;
}
