/*
 * Drives ImageSelectionActivity over the app's shared preferences. start stores two groups as
 * JSON, builds the screen and drains the looper, and helpers read the group list, copy the
 * processed preview and pick from the adjustment chooser dialog. Tests click rows, context menus,
 * dialogs and seek bars, then pause the controller and read the selected group's paths, its index
 * and the adjustment that end up in preferences.
 */
package com.vm.android.gallerywp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.model.ImageGroup;
import com.vm.android.gallerywp.model.ImageGroups;
import com.vm.android.imgproc.adjustment.AdjustmentType;
import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSelectionActivityTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.vm.android.gallerywp.lite", Context.MODE_PRIVATE);
	}

	private static ImageGroup group(String title, String... paths) {
		ImageGroup group = new ImageGroup();
		group.setTitle(title);
		group.setImagePaths(paths);
		return group;
	}

	/** Stores two groups, the first selected, and starts the screen. */
	private static ActivityController<ImageSelectionActivity> start() {
		ImageGroups groups = new ImageGroups();
		groups.addGroup(group("A", "/a1.png", "/a2.png"));
		groups.addGroup(group("B", "/b.png"));
		groups.setSelectedIndex(0);
		// Selected index 0 means group A, so B is not selected until a test clicks row 1.
		prefs().edit().putString("image_groups", groups.toJson()).commit();
		// setup takes the activity to resumed; idle then runs what it posted.
		ActivityController<ImageSelectionActivity> controller = Robolectric.buildActivity(ImageSelectionActivity.class).setup();
		idle();
		return controller;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView groupList(Activity activity) {
		return activity.findViewById(R.id.listViewImageGroups);
	}

	private static Bitmap preview(Activity activity) {
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.processedSample)).getDrawable()).getBitmap();
		// Copied so that a later comparison sees the pixels of this moment, not whatever the view
		// holds then.
		return shown.copy(Bitmap.Config.ARGB_8888, false);
	}

	/** Opens the adjustment chooser and taps its row (the "more" row comes after the five types). */
	private static void chooseAdjustment(Activity activity, int row) {
		activity.findViewById(R.id.btnSelectAdjustment).performClick();
		ListView rows = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals(6, rows.getCount());
		// The row index doubles as the item id.
		rows.performItemClick(null, row, row);
		idle();
	}

	@Test
	public void selectsGroupAndAdjustmentAndSavesOnPause() {
		ActivityController<ImageSelectionActivity> controller = start();
		ImageSelectionActivity activity = controller.get();
		ListView list = groupList(activity);
		assertEquals("B", ((TextView) list.getChildAt(1).findViewById(R.id.textViewGroupName)).getText().toString());
		Bitmap sample = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sample);
		// With nothing stored under image_adjustment, the preview equals the bundled sample image
		// pixel for pixel.
		assertTrue(sample.sameAs(preview(activity)));

		list.performItemClick(list.getChildAt(1), 1, 1);
		// Row 1 of the chooser is Emboss, which also fills the settings panel with seekBar1.
		chooseAdjustment(activity, 1);
		assertEquals("Emboss", ((TextView) activity.findViewById(R.id.textViewAdjustmentName)).getText().toString());
		assertTrue(activity.findViewById(R.id.adjustmentSettingsPanel).findViewById(R.id.seekBar1) instanceof SeekBar);
		assertFalse(sample.sameAs(preview(activity)));

		controller.pause();
		// This is group B's only path, and index 1 is stored as selected.
		assertEquals("/b.png", prefs().getString("selected_images", null));
		assertEquals(1, ImageGroups.fromJson(prefs().getString("image_groups", null)).getSelectedIndex());
		assertEquals(AdjustmentType.Emboss, ImageAdjustment.fromJson(prefs().getString("image_adjustment", null)).getType());
	}

	@Test
	public void movingAControlReappliesAndMoreOpensTheUpgradeDialog() {
		// Emboss is stored before start, so the screen opens with it chosen and seekBar1 present.
		prefs().edit().putString("image_adjustment", ImageAdjustment.create(AdjustmentType.Emboss).toJson()).commit();
		ImageSelectionActivity activity = start().get();
		Bitmap before = preview(activity);
		SeekBar bar = activity.findViewById(R.id.seekBar1);
		// Drags along the bar's middle from 10% to 80% of its width in three events 50 ms apart.
		int y = bar.getHeight() / 2;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 10, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * 8 / 10, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, bar.getWidth() * 8 / 10, y, 0));
		// The drag alone reapplies the adjustment; no other action is needed.
		assertFalse(before.sameAs(preview(activity)));
		float direction = ImageAdjustment.fromJson(prefs().getString("Emboss", null)).getFloat("direction");
		// Progress 0..100 maps linearly onto 0..6.2831855, so progress 80 stores about 5.03; the
		// value is read back from the Emboss key.
		assertEquals(bar.getProgress() * 6.2831855f / 100f, direction, 1e-4f);

		// the lite gate: "more" opens the upgrade dialog and changes nothing
		chooseAdjustment(activity, 5);
		AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(upgrade.isShowing());
		assertEquals(activity.getString(R.string.upgrade_to_full), shadowOf(upgrade).getMessage().toString());
		// The chosen adjustment stays Emboss behind the dialog.
		assertEquals("Emboss", ((TextView) activity.findViewById(R.id.textViewAdjustmentName)).getText().toString());
	}

	@Test
	public void contextMenuEditsAndDeletesAfterConfirm() {
		ActivityController<ImageSelectionActivity> controller = start();
		ImageSelectionActivity activity = controller.get();
		ListView list = groupList(activity);
		// Group B is selected first, so the later delete hits the selected last group.
		list.performItemClick(list.getChildAt(1), 1, 1);

		list.getChildAt(0).performLongClick();
		// Context menu item 0 is edit.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageGroupActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(0, edit.getIntExtra("image_group_index", -1));
		assertEquals("A", ImageGroup.fromJson(edit.getStringExtra("image_group")).getTitle());
		Intent edited = new Intent().putExtra("image_group_index", 0).putExtra("image_group", group("A2", "/c.png").toJson());
		// The result replaces group 0 in place, so the count stays 2 and row 0 reads A2.
		shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, edited);
		idle();
		assertEquals(2, list.getCount());
		assertEquals("A2", ((TextView) list.getChildAt(0).findViewById(R.id.textViewGroupName)).getText().toString());

		// deleting the selected last group asks first, then selects the new last one
		list.getChildAt(1).performLongClick();
		// Item 1 is delete, which only opens a confirmation; the list keeps both rows until the
		// positive button is pressed.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.confirm_delete_group), shadowOf(confirm).getMessage().toString());
		assertEquals(2, list.getCount());
		// RemoveGroupListener then removes index 1: the count becomes 1, and since 1 >= 1 the
		// selection moves to 0, group A2.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, list.getCount());
		controller.pause();
		// The selection moved to A2, whose one path is /c.png.
		assertEquals("/c.png", prefs().getString("selected_images", null));
	}

	@Test
	public void newGroupIsAddedAndTheFirstSelected() {
		// No groups are stored here, so the list starts empty.
		ActivityController<ImageSelectionActivity> controller = Robolectric.buildActivity(ImageSelectionActivity.class).setup();
		ImageSelectionActivity activity = controller.get();
		activity.findViewById(R.id.buttonNewGroup).performClick();
		Intent add = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageGroupActivity.class.getName(), add.getComponent().getClassName());
		// A new group carries no index extra.
		assertFalse(add.hasExtra("image_group_index"));

		// A cancelled result with no intent adds nothing.
		shadowOf(activity).receiveResult(add, Activity.RESULT_CANCELED, null);
		assertEquals(0, groupList(activity).getCount());
		Intent result = new Intent().putExtra("image_group_index", -1).putExtra("image_group", group("N", "/n1.png", "/n2.png").toJson());
		// Index -1 marks a new group, which is appended and, being the only one, selected.
		shadowOf(activity).receiveResult(add, Activity.RESULT_OK, result);
		idle();
		assertEquals(1, groupList(activity).getCount());
		controller.pause();
		// The paths of the selected group are joined with ':', the same form the wallpaper test
		// writes to selected_images.
		assertEquals("/n1.png:/n2.png", prefs().getString("selected_images", null));
	}

	@Test
	public void socialButtonsOpenTheirLinks() {
		ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
		int[] buttons = { R.id.facebook_button, R.id.twitter_button, R.id.vm_market_button };
		String[] links = { "http://www.facebook.com/", "https://twitter.com/", "market://search" };
		// Each click must start exactly one view activity whose data begins with the matching
		// prefix.
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertTrue(intent.getDataString(), intent.getDataString().startsWith(links[i]));
		}
		// Nothing else was started by the three clicks.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
