/*
 * Writes a row toggle's checked state straight into its GalleryAnimation's enabled flag.
 * AnimationListAdapter makes one per bound row and attaches it only after setting the toggle.
 */
package com.vm.android.gallerywp.launcher.adapters;

import android.widget.CompoundButton;

import com.vm.android.gallerywp.weather.GalleryAnimation;

final class AnimationCheckListener implements CompoundButton.OnCheckedChangeListener {
	private final GalleryAnimation item;
	final AnimationListAdapter adapter;

	AnimationCheckListener(AnimationListAdapter adapter, GalleryAnimation item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.item.setEnabled(isChecked);
	}
}
