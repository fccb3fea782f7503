/*
 * Positive-button handler that makes the owning SettingsDialog write its widget values back
 * through saveSettings.
 */
package com.vm.android.gallerywp.launcher.dialogs;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
	
	final SettingsDialog owner;

	OkClickListener(SettingsDialog settingsDialog) {
		owner = settingsDialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		owner.saveSettings();
	}
}
