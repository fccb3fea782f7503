/*
 * Maps the integer edge-action codes stored by adjustments to constants and their label resources.
 */
package com.vm.android.imgproc.adjustment;

import com.vm.android.gallerywp.lite.R;

public enum EdgeMode
{
	Zero(0, R.string.transparent),
	Clamp(1, R.string.clamp),
	Wrap(2, R.string.wrap);
	
	private int value, labelResId;
	
	private EdgeMode(int value, int labelResId)
	{
		this.value = value;
		this.labelResId = labelResId;
	}
	
	/**
	 * Scans all three constants in order. Any unknown code, such as 7 or -1, gives Zero, so this
	 * never returns null.
	 */
	public static EdgeMode fromValue(int value)
	{
		for (EdgeMode mode : EdgeMode.values())
		{
			if (mode.value == value) return mode;
		}
		
		return EdgeMode.Zero;
	}
	
	public final int getValue() {
		return value;
	}
	
	public final int getLabelResId() {
		return labelResId;
	}
}
