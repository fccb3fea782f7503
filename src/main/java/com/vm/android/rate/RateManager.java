/*
 * Decides when to prompt for a rating and builds the prompt. maybeShowRateDialog keeps a call
 * counter and the stop flag in the callback's preferences, then calls Activity.showDialog with id
 * 1010. The activity's dialog factory is expected to match that id with isRateDialogRequest and
 * return createRateDialog.
 */
package com.vm.android.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

public final class RateManager {
	private static int rateDialogId = 1010;
	private static String showCountKey = "show_rate_checks_number";
	static String stopRateKey = "stop_rate";
	
	public static Dialog createRateDialog(Activity activity, String appId, RateCallback prefsProvider) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(RateLayoutIds.layoutId, null);
		RateClickListener rateClickListener = new RateClickListener(prefsProvider, appId, activity);
		dialogView.findViewById(RateDialogIds.rateButtonId).setOnClickListener(rateClickListener);
		// The text and the rate button share one listener, so tapping either one has the same
		// effect.
		dialogView.findViewById(RateDialogIds.rateTextId).setOnClickListener(rateClickListener);
		dialogView.findViewById(RateDialogIds.remindButtonId).setOnClickListener(new DismissClickListener(prefsProvider));
		dialogView.findViewById(RateDialogIds.noThanksButtonId).setOnClickListener(new NeverAskClickListener(prefsProvider));
		return new AlertDialog.Builder(activity).setView(dialogView).create();
	}
	
	public static boolean isRateDialogRequest(int dialogId) {
		return dialogId == rateDialogId;
	}
	
	public static boolean maybeShowRateDialog(Activity activity, RateCallback prefsProvider) {
        SharedPreferences prefs = prefsProvider.getPreferences();
		// The count is written before the chance test, so the first call stores 1 and never shows
		// the dialog. Each later call shows it with a probability of about one half.
		if(!prefs.getBoolean(stopRateKey, false)) {
	        int showCount = prefs.getInt(showCountKey, 0);
	        prefs.edit().putInt(showCountKey, showCount + 1).commit();
			if(showCount > 0 && Math.random() > .5) {
				activity.showDialog(rateDialogId);
				return true;
			}
		}
		return false;
	}
}
