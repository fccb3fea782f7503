/*
 * Toggles a gallery item's selection when its check box is clicked, keeping the box and the
 * activity's selected array in step.
 */
package com.vm.android.gallerywp.launcher;

import android.view.View;
import android.widget.CheckBox;

final class ItemCheckListener implements View.OnClickListener {
	
	final GalleryAdapter adapter;
	
	ItemCheckListener(GalleryAdapter galleryAdapter)
	{
		adapter = galleryAdapter;
	}
	
	public final void onClick(View view) {
		CheckBox cb = (CheckBox)view;
		// GalleryAdapter set this id to the item position, so id 3 flips selected[3].
		int id = cb.getId();
		if (adapter.activity.selected[id])
		{
			cb.setChecked(false);
			adapter.activity.selected[id] = false;
		}
		else
		{
			cb.setChecked(true);
			adapter.activity.selected[id] = true;
		}
	}
}
