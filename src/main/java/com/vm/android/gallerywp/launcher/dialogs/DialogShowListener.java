/*
 * When the dialog appears, points the owner's rootView at the layoutRoot view, then runs setUp.
 */
package com.vm.android.gallerywp.launcher.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;

import com.vm.android.gallerywp.lite.R;

final class DialogShowListener implements DialogInterface.OnShowListener {
	
	final SettingsDialog owner;
	private final Dialog dialog;
	DialogShowListener(SettingsDialog settingsDialog, Dialog shownDialog) {
		owner = settingsDialog;
		dialog = shownDialog;
	}
	
	public void onShow(DialogInterface dialogInterface) {
		// This must come before setUp, because setUp's findView calls read rootView.
		owner.rootView = dialog.findViewById(R.id.layoutRoot);
		owner.setUp();
	}
}
