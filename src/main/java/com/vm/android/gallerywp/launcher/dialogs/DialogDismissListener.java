/*
 * Clears the owner's rootView when its dialog closes, so views of a closed dialog are not held.
 */
package com.vm.android.gallerywp.launcher.dialogs;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
	
	final SettingsDialog owner; 
	
	DialogDismissListener(SettingsDialog settingsDialog) {
		owner = settingsDialog;
	}

	public void onDismiss(DialogInterface dialog) {
		owner.rootView = null;
	}
}
