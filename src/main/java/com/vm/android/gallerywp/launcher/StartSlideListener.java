/*
 * Reacts to a slide gesture on the start screen: it first stores the status bar height through
 * StartActivity, then opens MenuActivity from that activity.
 */
package com.vm.android.gallerywp.launcher;

import android.content.Intent;
import android.view.View;

import com.vm.android.gallerywp.launcher.controls.OnSlideListener;

final class StartSlideListener implements OnSlideListener {

	final StartActivity activity;

	StartSlideListener(StartActivity startActivity) {
		activity = startActivity;
	}

	@Override
	public final void onSlide(View view) {
		StartActivity.saveStatusBarHeight(activity);
		activity.startActivity(new Intent(activity, MenuActivity.class));
	}
}
