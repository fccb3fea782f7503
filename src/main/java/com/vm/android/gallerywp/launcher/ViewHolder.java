/*
 * Caches a gallery row's child views and last bound position, kept as the row tag so rebinding
 * skips view lookups.
 */
package com.vm.android.gallerywp.launcher;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	final GalleryActivity activity;
	ImageView thumbnail;
	CheckBox checkBox;
	TextView infoLabel;
	int position;
	
	ViewHolder(GalleryActivity galleryActivity)
	{
		activity = galleryActivity;
	}
}
