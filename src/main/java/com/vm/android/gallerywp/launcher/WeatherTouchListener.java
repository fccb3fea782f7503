/*
 * Turns any touch on its view into a request for dialog 1101, then marks the event cancelled and
 * consumes it so the view does not handle it.
 */
package com.vm.android.gallerywp.launcher;

import android.view.MotionEvent;
import android.view.View;

final class WeatherTouchListener implements View.OnTouchListener {
	
	final WeatherActivity activity;
	WeatherTouchListener(WeatherActivity weatherActivity) {
		activity = weatherActivity;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		activity.showDialog(1101);
		event.setAction(MotionEvent.ACTION_CANCEL);
		return true;
	}
}
