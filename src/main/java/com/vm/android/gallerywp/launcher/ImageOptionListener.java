/*
 * Handles a pick in an adjustment list dialog. An index inside types loads that type's adjustment
 * and passes it to setAdjustment. The adjustment is parsed from JSON saved in private preferences
 * under the type's name, or created fresh when no entry exists. Any higher index closes the list
 * and opens dialog 101 instead.
 */
package com.vm.android.gallerywp.launcher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.vm.android.imgproc.adjustment.AdjustmentType;
import com.vm.android.imgproc.adjustment.ImageAdjustment;

final class ImageOptionListener implements DialogInterface.OnClickListener {
	
	final ImageSelectionActivity activity;
	private final AdjustmentType[] types;
	
	ImageOptionListener(ImageSelectionActivity selectionActivity, AdjustmentType[] types) {
		activity = selectionActivity;
		this.types = types;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (which < types.length)
		{
			AdjustmentType type = types[which];
			SharedPreferences prefs = activity.getSharedPreferences("com.vm.android.gallerywp.lite", Context.MODE_PRIVATE);
			ImageAdjustment adjustment = null;
			// Checking contains first means a missing key is never handed to fromJson.
			if (!prefs.contains(type.name()))
				adjustment = ImageAdjustment.create(type);
			else
			{
				String json = prefs.getString(type.name(), null);
				adjustment = ImageAdjustment.fromJson(json);
			}
			activity.setAdjustment(adjustment);
			dialog.dismiss();
		}
		else
		{
			dialog.dismiss();
			activity.showDialog(101);
		}
	}
}
