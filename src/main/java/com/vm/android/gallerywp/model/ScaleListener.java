/*
 * Callback for a scale change. WalkingCreature multiplies the new scale by its base scale of 0.7.
 */
package com.vm.android.gallerywp.model;

public interface ScaleListener {
	void onScaleChanged(final float scale);
}
