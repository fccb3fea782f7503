/*
 * Lets the user pick images from the external media store and returns the chosen file paths to the
 * calling activity. onCreate queries the store once and fills parallel arrays of thumbnails,
 * paths, size labels and selection flags, indexed by cursor position. Any path passed in the
 * selected_images extra starts out selected. The buttons change the flags and refresh the grid
 * adapter, and OK returns the selected paths in grid order.
 */
package com.vm.android.gallerywp.launcher;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.vm.android.gallerywp.lite.R;

import java.util.Arrays;

public class GalleryActivity extends Activity implements View.OnClickListener {

	/**
	 * These arrays all have imageCount entries and share one index per image.
	 */
	int imageCount;
	Bitmap[] thumbnails;
	boolean[] selected;
	String[] filePaths;
	String[] fileSizes;
	private GalleryAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);

		String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE };
		// Only images larger than 10000 bytes whose path does not contain cache are returned,
		// ordered by _id.
		Cursor cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
				MediaStore.Images.Media.SIZE + ">10000 AND " + MediaStore.Images.Media.DATA + " NOT LIKE '%cache%'", null, "_id");
		int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		int colIdIdx = cursor.getColumnIndex(MediaStore.Images.Media._ID);
		int colSizeIdx = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
		
		Intent intent = getIntent();
		String[] images = intent.getStringArrayExtra("selected_images");

		imageCount = cursor.getCount();
		thumbnails = new Bitmap[imageCount];
		filePaths = new String[imageCount];
		fileSizes = new String[imageCount];
		selected = new boolean[imageCount];
		for (int i = 0; i < imageCount; i++) {
			cursor.moveToPosition(i);
			int id = cursor.getInt(colIdIdx);
			// Every micro thumbnail is loaded up front, so start-up time grows with the number of
			// images.
			thumbnails[i] = MediaStore.Images.Thumbnails.getThumbnail(getApplicationContext().getContentResolver(), id,
					MediaStore.Images.Thumbnails.MICRO_KIND, null);
			filePaths[i] = cursor.getString(dataColumn);
			if (images != null) {
				for (String image : images) {
					// A path listed more than once in the extra just sets the same flag again.
					if (filePaths[i].equals(image)) {
						selected[i] = true;
					}
				}
			}
			// The size is divided by 1000 in integer arithmetic, so a 25600-byte file is labelled
			// 25 kb.
			fileSizes[i] = String.valueOf(cursor.getLong(colSizeIdx) / 1000) + " kb";
		}

		GridView imageGrid = (GridView) findViewById(R.id.imageGrid);
		adapter = new GalleryAdapter(this);
		imageGrid.setAdapter(adapter);
		cursor.close();
		
		findViewById(R.id.okBtn).setOnClickListener(this);
		findViewById(R.id.unselectAllBtn).setOnClickListener(this);
		findViewById(R.id.selectAllBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.okBtn) {
			int count = 0;
			for (boolean select : selected) {
				if (select) {
					count++;
				}
			}
			// With nothing selected, the activity stays open and shows a hint instead of
			// returning.
			if (count == 0) {
				Toast.makeText(getApplicationContext(), R.string.select_image, Toast.LENGTH_LONG).show();
			} else {
				String[] selectedImages = new String[count];
				for (int i = 0, idx = 0; i < selected.length; i++) {
					if (selected[i]) {
						selectedImages[idx] = filePaths[i];
						idx++;
					}
				}
				Intent data = new Intent();
				data.putExtra("selected_images", selectedImages);
				setResult(RESULT_OK, data);
				finish();
				return;
			}
		} else if (view.getId() == R.id.unselectAllBtn) {
			Arrays.fill(selected, false);
			adapter.notifyDataSetChanged();
		} else if (view.getId() == R.id.selectAllBtn) {
			Arrays.fill(selected, true);
			adapter.notifyDataSetChanged();
		}
	}
	
}
