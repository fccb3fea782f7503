/*
 * Binds gallery rows to arrays held by GalleryActivity. The row count comes from imageCount, and
 * row i shows thumbnails[i], selected[i] and fileSizes[i]. Each inflated row keeps its child views
 * in a ViewHolder stored as the view tag. Every bind stamps the position as the child views' id,
 * so ItemCheckListener and ThumbClickListener can index the same arrays when clicked.
 */
package com.vm.android.gallerywp.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public final class GalleryAdapter extends BaseAdapter {

	final GalleryActivity activity;
	private LayoutInflater inflater;

	public GalleryAdapter(GalleryActivity galleryActivity) {
		activity = galleryActivity;
		inflater = (LayoutInflater) galleryActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// Every array read in getView must hold at least this many entries.
		return activity.imageCount;
	}

	/**
	 * The position itself serves as both item and id, because the row data lives in the activity
	 * arrays.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to reuse, so the row is inflated and its view
		// lookups are cached once in the holder.
		if (convertView == null) {
			holder = new ViewHolder(activity);
			convertView = inflater.inflate(R.layout.gallery_item, null);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.thumbImage);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.itemCheckBox);
			holder.infoLabel = (TextView) convertView
					.findViewById(R.id.infoLabel);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The views carry the item position as their id so the listeners can find the item
		holder.checkBox.setId(position);
		holder.thumbnail.setId(position);
		holder.infoLabel.setId(position);
		// The listeners read the view id only at click time, so a recycled row acts on its newest
		// position.
		holder.checkBox.setOnClickListener(new ItemCheckListener(this));
		holder.thumbnail.setOnClickListener(new ThumbClickListener(this));
		holder.thumbnail.setImageBitmap(activity.thumbnails[position]);
		holder.checkBox.setChecked(activity.selected[position]);
		// A null size leaves the label as it was, so a reused row can keep the text from the
		// position it showed before.
		if (activity.fileSizes[position] != null)
			holder.infoLabel.setText(activity.fileSizes[position]);
		holder.position = position;
		return convertView;
	}
}
