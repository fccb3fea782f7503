/*
 * Builds a message dialog offering an upgrade to the full app: OK opens its store page through
 * MarketClickListener, and Cancel just closes the dialog.
 */
package com.vm.android.gallerywp.launcher.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.vm.android.gallerywp.lite.R;

public final class UpgradeDialogFactory {
	
	public static Dialog createUpgradeDialog(Activity activity)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(R.string.upgrade_to_full);
		builder.setPositiveButton(R.string.ok, new MarketClickListener(activity));
		builder.setNegativeButton(R.string.cancel, null);
		AlertDialog dialog = builder.create();
		return dialog;
	}
}
