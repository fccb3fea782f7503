/*
 * Opens a tapped thumbnail's file in any app that views images.
 */
package com.vm.android.gallerywp.launcher;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.io.File;

final class ThumbClickListener implements View.OnClickListener {
	
	final GalleryAdapter adapter;
	
	ThumbClickListener(GalleryAdapter galleryAdapter)
	{
		adapter = galleryAdapter;
	}
	
	public final void onClick(View view) {
		// GalleryAdapter set this id to the item position, which indexes the activity's filePaths.
		int id = view.getId();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Log.i("GalleryWallpaper", "view: " + adapter.activity.filePaths[id]);
		// fromFile escapes the path so it parses as a file URI
		Uri file = Uri.fromFile(new File(adapter.activity.filePaths[id]));
		intent.setDataAndType(file, "image/*");
		adapter.activity.startActivity(intent);
	}
}
