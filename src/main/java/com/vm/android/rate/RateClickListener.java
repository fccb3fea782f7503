/*
 * Click handler for the rate button and text: it marks the prompt as done, opens the store page
 * for appId through a market link, then dismisses.
 */
package com.vm.android.rate;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;

final class RateClickListener implements View.OnClickListener {
    private final String appId;
    private final Activity activity;
    private final RateCallback prefsProvider;
    RateClickListener(RateCallback prefsProvider, String appId, Activity activity) {
    	this.prefsProvider = prefsProvider;
        this.appId = appId;
        this.activity = activity;
    }
    public final void onClick(View view) {
    	SharedPreferences prefs = prefsProvider.getPreferences();
        prefs.edit().putBoolean(RateManager.stopRateKey, true).commit();
        Uri marketUri = Uri.parse("market://details?id=" + appId);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // startActivity throws when no app handles the market scheme. That is logged, the flag
        // stays set and dismiss still runs.
        try {
            activity.startActivity(marketIntent);
        }
        catch(Exception e) {
            Log.e("rate", "no market");
        }
        prefsProvider.dismiss();
    }
}
