package com.vm.android.view;

/**
 * HsvColorPickerView implements this by reading and writing its selected paint's colour.
 */
public interface ColorHolder {

	/**
	 * Get the currently selected color.
	 *
	 * @return ARGB color.
	 */
	int getColor();

	/**
	 * Set the currently selected color.
	 *
	 * @param color
	 *            ARGB color.
	 */
	void setColor(int color);
}
