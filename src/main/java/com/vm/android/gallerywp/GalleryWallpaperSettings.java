/*
 * Opens StartActivity as soon as it is created and finishes itself, so the settings entry leads
 * straight to that activity.
 */
package com.vm.android.gallerywp;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.vm.android.gallerywp.launcher.StartActivity;

public class GalleryWallpaperSettings extends PreferenceActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent intent = new Intent(this, StartActivity.class);
		startActivity(intent);
		finish();
	}
}
