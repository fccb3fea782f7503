/*
 * Drives the launcher screens in Robolectric and checks where each slide or back press leads. A
 * slide is faked by dispatching a down, two moves and an up on a slider's knob. Started screens
 * are read from the activity shadow's queue of started intents, and each read consumes one entry.
 * The back-press tests share one preferences file with the app and a menu field that back()
 * replaces on each call, so a dialog returned by the helpers always belongs to the menu now in
 * that field.
 */
package com.vm.android.gallerywp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import com.vm.android.gallerywp.GalleryWallpaperSettings;
import com.vm.android.gallerywp.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherScreensTest {

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("com.vm.android.gallerywp.lite", Context.MODE_PRIVATE);

	/** Drags the slider's knob to the right end and lets go, as a finger does. */
	private static void slide(Activity activity, int sliderId) {
		View slider = activity.findViewById(sliderId);
		View knob = slider.findViewById(R.id.slider);
		// Fails early if layout has not given the slider and knob widths, since the drag distances
		// below are derived from them.
		assertTrue("laid out", slider.getWidth() > knob.getWidth() && knob.getWidth() > 0);
		touch(knob, MotionEvent.ACTION_DOWN, knob.getWidth() / 2);
		// Coordinates are relative to the knob, so slider width plus knob width puts the finger
		// past the right end wherever the knob starts; the second move goes further before
		// release.
		touch(knob, MotionEvent.ACTION_MOVE, slider.getWidth() + knob.getWidth());
		touch(knob, MotionEvent.ACTION_MOVE, slider.getWidth() + knob.getWidth() * 2);
		touch(knob, MotionEvent.ACTION_UP, slider.getWidth() + knob.getWidth() * 2);
	}

	private static void touch(View view, int action, int x) {
		// Down time and event time are both zero and y is fixed at 10; only the action and x vary.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
	}

	private static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Returns the class name of the next queued start, or null when the queue is empty, and
		// removes that start from the queue.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void startSlideStoresStatusBarHeightAndOpensMenu() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		slide(start, R.id.sliderStart);
		assertTrue(prefs.contains("statusbar_height"));
		assertEquals(MenuActivity.class.getName(), started(start));
		// The queue is now empty, so the release did not start the menu a second time.
		assertNull("one drag opens it once", started(start));
	}

	@Test
	public void statusBarHeightIsStoredOnlyOnceAndEachDragSlidesAgain() {
		// With a height already stored, the slides below must leave 77 in place while still
		// opening the menu each time.
		prefs.edit().putInt("statusbar_height", 77).commit();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		slide(start, R.id.sliderStart);
		slide(start, R.id.sliderStart);
		assertEquals(77, prefs.getInt("statusbar_height", 0));
		assertEquals(MenuActivity.class.getName(), started(start));
		// Two drags queue two starts, read here one after the other.
		assertEquals(MenuActivity.class.getName(), started(start));
	}

	@Test
	public void wallpaperSettingsOpensStartAndFinishes() {
		Activity settings = Robolectric.buildActivity(GalleryWallpaperSettings.class).setup().get();
		assertEquals(StartActivity.class.getName(), started(settings));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void menuSlidersOpenTheirScreens() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// Sliders and screens pair by index: the slider at i must start the screen at i.
		int[] sliders = { R.id.sliderGallery, R.id.sliderEffects, R.id.sliderWeather, R.id.sliderAnimation };
		Class[] screens = { ImageSelectionActivity.class, EffectsActivity.class, WeatherActivity.class,
				AnimationsActivity.class };
		for (int i = 0; i < sliders.length; i++) {
			slide(menu, sliders[i]);
			assertEquals(screens[i].getName(), started(menu));
		}
	}

	private MenuActivity menu;

	/** A fresh menu and one back press: the rate dialog it showed, or null if the menu closed. */
	private Dialog back() {
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		// Dialogs are told apart by identity: if the newest dialog is the same object after the
		// press, none was shown.
		Dialog before = ShadowDialog.getLatestDialog();
		menu.onBackPressed();
		Dialog shown = ShadowDialog.getLatestDialog();
		// Exactly one outcome is allowed: either the menu finishes or a dialog appears, never both
		// and never neither.
		assertEquals(shown == before, menu.isFinishing());
		return shown == before ? null : shown;
	}

	/** Backs until the dialog comes (about even odds each time after the first). */
	private Dialog backUntilRateDialog() {
		// The cap of 60 tries makes a rate prompt that never comes fail the test instead of
		// looping forever.
		for (int i = 0; i < 60; i++) {
			Dialog dialog = back();
			if (dialog != null) {
				assertTrue(dialog.isShowing());
				return dialog;
			}
		}
		throw new AssertionError("rate dialog never offered");
	}

	@Test
	public void rateDialogIsNeverOfferedOnTheFirstBack() {
		for (int i = 0; i < 20; i++) {
			// Clearing the preferences each time makes every back press a first one.
			prefs.edit().clear().commit();
			assertNull(back());
		}
		// The first back leaves the check counter at 1, and the presses that follow, with the
		// preferences no longer cleared, may then offer the dialog.
		assertEquals(1, prefs.getInt("show_rate_checks_number", 0));
		assertNotNull(backUntilRateDialog());
	}

	@Test
	public void rateButtonsRateRemindOrStopAsking() {
		// Seeding the counter at 1 gets past the first press, which never offers the dialog.
		prefs.edit().putInt("show_rate_checks_number", 1).commit();

		Dialog dialog = backUntilRateDialog();
		// Remind later closes the menu, keeps asking on later visits and starts nothing.
		dialog.findViewById(R.id.btn_remind).performClick();
		assertTrue(menu.isFinishing());
		assertFalse(prefs.getBoolean("stop_rate", false));
		assertNull(shadowOf(menu).getNextStartedActivity());

		dialog = backUntilRateDialog();
		dialog.findViewById(R.id.no_thanks_button).performClick();
		assertTrue(menu.isFinishing());
		assertTrue(prefs.getBoolean("stop_rate", false));
		assertNull(shadowOf(menu).getNextStartedActivity());
		// Once stop_rate is set, no press shows the dialog in 20 tries.
		for (int i = 0; i < 20; i++) {
			assertNull(back());
		}

		// Clearing the flag by hand makes the dialog reachable again for the rate button.
		prefs.edit().putBoolean("stop_rate", false).commit();
		dialog = backUntilRateDialog();
		// Rate also stops further prompts and opens this package's store details page as a view
		// intent.
		dialog.findViewById(R.id.btn_rate).performClick();
		assertTrue(menu.isFinishing());
		assertTrue(prefs.getBoolean("stop_rate", false));
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.vm.android.gallerywp.lite", market.getDataString());
	}
}
