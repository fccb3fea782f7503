/*
 * Called once per drag when a Slider's thumb reaches the far end.
 */
package com.vm.android.gallerywp.launcher.controls;

import android.view.View;

public interface OnSlideListener {
	void onSlide(View v);
}
