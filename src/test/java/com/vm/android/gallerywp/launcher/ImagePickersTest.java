/*
 * Exercises the group editor and the multi-select gallery screens against a fake MediaStore.
 * mediaStore installs the Images provider under the MediaStore authority with the given paths and
 * a thumbnail bitmap, and start builds the activity and drains the looper. The finders locate
 * folder rows, the selected strip and grid check boxes by view id. Each test then clicks through a
 * screen and reads toasts, visibility, adapter contents or the result the activity set.
 */
package com.vm.android.gallerywp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.model.ImageGroup;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImagePickersTest {

	/** MediaStore's image rows for these screens (ids 1..n); thumbnails come from ShadowMediaStore's stub. */
	public static final class Images extends ContentProvider {
		/**
		 * Static so that the provider instance Robolectric creates sees the paths set by
		 * mediaStore; it must be set before setup.
		 */
		static String[] paths;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Ignores uri, projection, selection and order: every query gets all rows, with ids
			// from 1 and a fixed size of 20000.
			MatrixCursor rows = new MatrixCursor(new String[] { Media.DATA, Media._ID, Media.SIZE });
			for (int i = 0; i < paths.length; i++) {
				rows.addRow(new Object[] { paths[i], i + 1, 20000 });
			}
			return rows;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static String[] mediaStore(String... paths) {
		Images.paths = paths;
		Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
		// Every thumbnail request returns this 8x8 bitmap, which the tests check for as a non-null
		// drawable.
		ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		return paths;
	}

	private static <T extends Activity> T start(Class<T> cls, Intent intent) {
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static ViewGroup folderRow(Activity activity, String folder) {
		ViewGroup rows = activity.findViewById(R.id.galleriesContainer);
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			// Matches the row label by exact text and returns null when no row has it, so a
			// misspelt folder fails with a NullPointerException in the caller.
			if (((TextView) row.findViewById(R.id.textViewFolder)).getText().toString().equals(folder)) {
				return row;
			}
		}
		return null;
	}

	private static int selectedCount(Activity activity) {
		// Counts what the selected-images strip holds through its adapter, not its child views.
		return ((Gallery) activity.findViewById(R.id.gallerySelectedImages)).getAdapter().getCount();
	}

	@Test
	public void groupEditorReturnsNewGroupBuiltFromFolderRows() {
		String[] paths = mediaStore("/mnt/sdcard/DCIM/a.png", "/mnt/sdcard/DCIM/b.png", "/mnt/sdcard/DCIM/c.png", "/mnt/sdcard/x/d.png");
		ImageGroupActivity activity = start(ImageGroupActivity.class, new Intent());
		// Three images under DCIM and one under x make two folder rows, with the lone x image
		// landing under Other.
		assertEquals(2, ((ViewGroup) activity.findViewById(R.id.galleriesContainer)).getChildCount());
		assertEquals(1, ((Gallery) folderRow(activity, "Other").findViewById(R.id.folderGallery)).getAdapter().getCount());
		ViewGroup dcim = folderRow(activity, "/DCIM");
		Gallery gallery = dcim.findViewById(R.id.folderGallery);
		assertEquals(3, gallery.getAdapter().getCount());
		assertNotNull(((ImageView) gallery.getChildAt(0).findViewById(R.id.imageView)).getDrawable());

		((TextView) activity.findViewById(R.id.editTextTitle)).setText("Trip");
		// Position 1 of the DCIM row is b.png, which the add button then puts into the selection.
		gallery.setSelection(1);
		dcim.findViewById(R.id.buttonAddImage).performClick();
		activity.findViewById(R.id.buttonOk).performClick();

		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		// The fallback of 0 differs from -1, so the editor must put -1 explicitly when no index
		// came in.
		assertEquals(-1, result.getIntExtra("image_group_index", 0));
		ImageGroup group = ImageGroup.fromJson(result.getStringExtra("image_group"));
		assertEquals("Trip", group.getTitle());
		// Only b.png was added, so the group holds paths[1] alone.
		assertEquals(Arrays.asList(paths[1]), group.getImagePaths());
	}

	@Test
	public void groupEditorHintsAndStaysOnDuplicateEmptyTitleOrNoImages() {
		mediaStore("/p/a.png");
		ImageGroupActivity activity = start(ImageGroupActivity.class, new Intent());
		View add = folderRow(activity, "Other").findViewById(R.id.buttonAddImage);
		View remove = activity.findViewById(R.id.buttonDeleteImage);
		assertEquals(View.INVISIBLE, remove.getVisibility());
		// The delete button becomes visible once the selection is non-empty, after a looper idle.
		add.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, remove.getVisibility());
		// A second add of the same image is refused with a toast, keeping the count at 1.
		add.performClick();
		assertEquals(1, selectedCount(activity));
		assertEquals(activity.getString(R.string.hint_image_already_selected), ShadowToast.getTextOfLatestToast());

		((TextView) activity.findViewById(R.id.editTextTitle)).setText("  ");
		// A whitespace-only title counts as empty; one image is still selected, so the title hint
		// is the one shown.
		activity.findViewById(R.id.buttonOk).performClick();
		assertEquals(activity.getString(R.string.hint_empty_title), ShadowToast.getTextOfLatestToast());

		remove.performClick();
		assertEquals(0, selectedCount(activity));
		assertEquals(View.INVISIBLE, remove.getVisibility());
		((TextView) activity.findViewById(R.id.editTextTitle)).setText("Trip");
		activity.findViewById(R.id.buttonOk).performClick();
		// With a title but no images, the editor still stays open.
		assertEquals(activity.getString(R.string.hint_no_images), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void groupEditorEditsInSavedOrderViewsAndCancels() {
		String[] paths = mediaStore("/p/a b.png", "/p/c.png");
		ImageGroup saved = new ImageGroup();
		saved.setTitle("Old");
		// a path gone from the MediaStore and a repeated one are left out
		saved.setImagePaths(new String[] { paths[1], "/p/gone.png", paths[0], paths[1] });
		Intent intent = new Intent().putExtra("image_group_index", 2).putExtra("image_group", saved.toJson());
		ImageGroupActivity activity = start(ImageGroupActivity.class, intent);
		assertEquals("Old", ((TextView) activity.findViewById(R.id.editTextTitle)).getText().toString());
		Gallery selected = activity.findViewById(R.id.gallerySelectedImages);
		assertEquals(2, selected.getAdapter().getCount());
		// c.png has id 2 and a b.png id 1, so the strip keeps the saved order of the surviving
		// entries: 2, then 1.
		assertEquals(2, selected.getAdapter().getItem(0));
		assertEquals(1, selected.getAdapter().getItem(1));

		// a long press on a thumbnail opens that image in a viewer
		View thumb = selected.getChildAt(1);
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent; two seconds of looper time outlast the long-press timeout.
		selected.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, thumb.getLeft() + 5, thumb.getTop() + 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The space in the path is percent-encoded in the file URI.
		assertEquals("file://" + paths[0].replace(" ", "%20"), view.getDataString());
		assertEquals("image/*", view.getType());

		activity.findViewById(R.id.buttonCancel).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		// Cancel sets no result intent at all.
		assertNull(shadowOf(activity).getResultIntent());
	}

	/** The check box of a grid cell (the adapter gives all the cell's views the position as id). */
	private static CheckBox box(GalleryActivity activity, int position) {
		// Cell child 1 is the check box; child 0 is the thumbnail image read in
		// galleryPreselectsAndReturnsSelection.
		return (CheckBox) ((ViewGroup) ((GridView) activity.findViewById(R.id.imageGrid)).getChildAt(position)).getChildAt(1);
	}

	@Test
	public void galleryPreselectsAndReturnsSelection() {
		String[] paths = mediaStore("/p/a.png", "/p/b.png", "/p/c.png");
		// gone.png has no MediaStore row, so only c.png comes back checked.
		Intent intent = new Intent().putExtra("selected_images", new String[] { paths[2], "/gone.png" });
		GalleryActivity activity = start(GalleryActivity.class, intent);
		GridView grid = activity.findViewById(R.id.imageGrid);
		assertEquals(3, grid.getChildCount());
		assertNotNull(((ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0)).getDrawable());
		assertFalse(box(activity, 0).isChecked());
		assertTrue(box(activity, 2).isChecked());

		box(activity, 0).performClick();
		// The result order follows the grid, a before c, not the order of selection.
		activity.findViewById(R.id.okBtn).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(Arrays.asList(paths[0], paths[2]),
				Arrays.asList(shadowOf(activity).getResultIntent().getStringArrayExtra("selected_images")));
	}

	@Test
	public void gallerySelectsAllOrNoneAndHintsOnNone() {
		String[] paths = mediaStore("/p/a.png", "/p/b.png");
		GalleryActivity activity = start(GalleryActivity.class, new Intent());
		activity.findViewById(R.id.selectAllBtn).performClick();
		activity.findViewById(R.id.okBtn).performClick();
		// Select all returns every path in MediaStore order.
		assertEquals(Arrays.asList(paths), Arrays.asList(shadowOf(activity).getResultIntent().getStringArrayExtra("selected_images")));

		activity = start(GalleryActivity.class, new Intent().putExtra("selected_images", paths));
		// Starting with both preselected, unselect all leaves nothing, so OK only shows the
		// select_image toast.
		activity.findViewById(R.id.unselectAllBtn).performClick();
		activity.findViewById(R.id.okBtn).performClick();
		assertEquals(activity.getString(R.string.select_image), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
