/*
 * Base for settings dialogs. createDialog builds an AlertDialog from the subclass's title and
 * layout, with OK and Cancel buttons. Its listeners run setUp when the dialog is shown and
 * saveSettings on OK, and they clear rootView on dismiss.
 */
package com.vm.android.gallerywp.launcher.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.vm.android.gallerywp.lite.R;

public abstract class SettingsDialog {
	
	protected abstract void setUp();
	protected abstract void saveSettings();
	protected abstract int getTitleRes();
	protected abstract int getLayoutRes();
	
	// Root of the dialog layout, set only while the dialog is shown
	View rootView;
	
	public final Dialog createDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getTitleRes());
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(getLayoutRes(), null);
		builder.setView(layout);
		builder.setPositiveButton(R.string.ok, new OkClickListener(this));
		// Cancel has no listener, so it closes the dialog without saving.
		builder.setNegativeButton(R.string.cancel, null);
		AlertDialog dialog = builder.create();
		dialog.setOnShowListener(new DialogShowListener(this, dialog));
		dialog.setOnDismissListener(new DialogDismissListener(this));
		return dialog;
	}
	
	protected final View findView(int id)
	{
		// This works only between show and dismiss; at any other time rootView is null.
		return rootView.findViewById(id);
	}
}
