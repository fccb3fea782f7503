/*
 * On a button click, opens the app store page of the full app through a market URI. If starting
 * the activity throws, for example because no installed app handles that scheme, it only logs an
 * error.
 */
package com.vm.android.gallerywp.launcher.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

final class MarketClickListener implements DialogInterface.OnClickListener {
	
	private final Activity activity;
	
	MarketClickListener(Activity ownerActivity) {
		activity = ownerActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse("market://details?id=com.vm.android.gallerywp");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			activity.startActivity(intent);
		}
		catch (Exception e)
		{
			Log.e("lite", "no market");
		}
	}
}
