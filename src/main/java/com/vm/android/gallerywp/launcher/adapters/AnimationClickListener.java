/*
 * Forwards a click on a row's settings button to the adapter's ItemSelectListener, passing the
 * GalleryAnimation that the row was bound to when this listener was created.
 */
package com.vm.android.gallerywp.launcher.adapters;

import android.view.View;

import com.vm.android.gallerywp.weather.GalleryAnimation;

final class AnimationClickListener implements View.OnClickListener {
	private final GalleryAnimation item;
	final AnimationListAdapter adapter;

	AnimationClickListener(AnimationListAdapter adapter, GalleryAnimation item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		this.adapter.listener.onItemSelected(this.item);
	}
}
