/*
 * Holds an image row's view and looks up its ImageView by id only on first request, keeping it for
 * ImageListAdapter's later rebinds.
 */
package com.vm.android.gallerywp.launcher.adapters;

import android.view.View;
import android.widget.ImageView;

import com.vm.android.gallerywp.lite.R;

public final class ImageItemHolder {
	private View itemView;
	private ImageView imageView;

	public ImageItemHolder(View itemView) {
		this.itemView = itemView;
	}
	
	public ImageView getImageView() {
		if (this.imageView == null)
			this.imageView = (ImageView)this.itemView.findViewById(R.id.imageView);
		return this.imageView;
	}
}
