/*
 * Callback carrying a new right-hand limit and a horizontal shift. WalkingCreature stores maxX and
 * moves itself by over.
 */
package com.vm.android.gallerywp.model;

public interface PositionListener {
	void onPositionChanged(final float maxX, final float over);
}
