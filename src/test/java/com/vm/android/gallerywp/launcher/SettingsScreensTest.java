/*
 * Checks the effects, weather and animations settings screens of the lite build. Each test builds
 * an activity through its full lifecycle and changes controls by clicks, touches and seek bar
 * progress. It then pauses the controller, since pausing is when the screens write their choices
 * to the shared preferences read back here. Dialog helpers fetch the newest dialog from the shadow
 * and idle the main looper after a button press, so posted work such as a follow-up dialog or a
 * start has run before anything is checked. Locked weather choices must raise an upgrade dialog
 * and change nothing.
 */
package com.vm.android.gallerywp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

	private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
			.getSharedPreferences("com.vm.android.gallerywp.lite", Context.MODE_PRIVATE);

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private static boolean checked(View view) {
		return ((Checkable) view).isChecked();
	}

	private static void touch(View view, int x, int y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static int frameShown(Activity effects) {
		// Reads back the drawable resource id the frame ImageView was last given, so a check can
		// name the frame on screen.
		return shadowOf(((ImageView) effects.findViewById(R.id.frame)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void effectsSavesIntervalDirectionAndFrame() throws Exception {
		ActivityController<EffectsActivity> controller = Robolectric.buildActivity(EffectsActivity.class).setup();
		EffectsActivity effects = controller.get();
		// With nothing saved the interval reads 15 minutes; setting progress 0 must relabel it at
		// once, before any save.
		assertEquals("15 minutes", text(effects.findViewById(R.id.textViewSwitchFrequency)));
		((SeekBar) effects.findViewById(R.id.seekBarSwitchFrequency)).setProgress(0);
		assertEquals("1 minute", text(effects.findViewById(R.id.textViewSwitchFrequency)));
		effects.findViewById(R.id.rightButton).performClick();
		effects.findViewById(R.id.btnNextFrame).performClick();
		// Right direction, one step to the next frame and the frame turned on; after this the
		// preview shows frame_1.
		effects.findViewById(R.id.checkBoxShowFrame).performClick();
		assertEquals(R.drawable.frame_1, frameShown(effects));
		// Pausing triggers the save, so nothing below is expected in the preferences before it.
		controller.pause();
		// One minute is stored in milliseconds: 60 × 1000 = 60000.
		assertEquals(60000, prefs.getInt("switch_frequency", 0));
		assertEquals("Right", prefs.getString("switch_animation", null));
		// The frame is saved as a JSON string holding the index and the enabled flag, here index 0
		// after one step.
		assertEquals("{\"frame_index\":0,\"enabled\":true}", prefs.getString("frame", null));
	}

	@Test
	public void effectsLoadsSavedValuesIntoRange() {
		// Saved values lie beyond the controls: 400000 ms, which the label must show as 15
		// minutes, and frame index 7, from which one step back must show frame_3.
		prefs.edit().putInt("switch_frequency", 400000).putString("switch_animation", "Down")
				.putString("frame", "{\"frame_index\":7,\"enabled\":true}").commit();
		EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class).setup().get();
		assertEquals("15 minutes", text(effects.findViewById(R.id.textViewSwitchFrequency)));
		assertTrue(checked(effects.findViewById(R.id.downButton)));
		assertTrue(checked(effects.findViewById(R.id.checkBoxShowFrame)));
		effects.findViewById(R.id.btnPrevFrame).performClick();
		assertEquals(R.drawable.frame_3, frameShown(effects));

		// The largest int must land on the top label, 1 day.
		prefs.edit().putInt("switch_frequency", Integer.MAX_VALUE).commit();
		effects = Robolectric.buildActivity(EffectsActivity.class).setup().get();
		assertEquals("1 day", text(effects.findViewById(R.id.textViewSwitchFrequency)));
	}

	@Test
	public void directionChooserKeepsExactlyOneChecked() {
		EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class).setup().get();
		int[] buttons = { R.id.centerButton, R.id.upButton, R.id.leftButton, R.id.rightButton, R.id.downButton };
		// Tapping the same button twice must keep it checked, so the chooser never toggles off;
		// after each tap only the tapped button is checked.
		for (int tap : new int[] { R.id.upButton, R.id.upButton, R.id.leftButton }) {
			effects.findViewById(tap).performClick();
			for (int id : buttons) {
				assertEquals(id == tap, checked(effects.findViewById(id)));
			}
		}
	}

	private static AlertDialog latest() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs what the click posted to the main looper before the caller looks at dialogs
		// or started intents.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks an entry of the weather effect chooser; returns the dialog left on top. */
	private static AlertDialog chooseWeather(WeatherActivity weather, int which) {
		weather.findViewById(R.id.btnSelectWeatherEffects).performClick();
		AlertDialog chooser = latest();
		ListView list = chooser.getListView();
		// Clicks by position with no row view; the chooser must close whether or not the entry is
		// allowed.
		list.performItemClick(null, which, list.getItemIdAtPosition(which));
		assertFalse(chooser.isShowing());
		// Returns the newest dialog: the closed chooser after an allowed pick, the upgrade dialog
		// after a locked one.
		return latest();
	}

	/** The lite gate: the upgrade dialog is up, and its OK opens the full version's store page. */
	private static void assertUpgradeDialog(Activity activity, AlertDialog dialog) {
		assertTrue(dialog.isShowing());
		// The message must match the upgrade string resource, which tells this dialog apart from
		// the chooser.
		assertEquals(activity.getString(R.string.upgrade_to_full), shadowOf(dialog).getMessage().toString());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		// The positive button opens the store page of the full package rather than the lite one.
		assertEquals("market://details?id=com.vm.android.gallerywp",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void weatherAppliesChosenEffectAndSavesIt() throws Exception {
		ActivityController<WeatherActivity> controller = Robolectric.buildActivity(WeatherActivity.class).setup();
		WeatherActivity weather = controller.get();
		assertEquals("Off", text(weather.findViewById(R.id.textViewWeatherEffects)));
		// Entry 3 is Rain.
		chooseWeather(weather, 3);
		assertEquals("Rain", text(weather.findViewById(R.id.textViewWeatherEffects)));
		controller.pause();
		assertEquals("Rain", prefs.getString("weather_effects", null));
		// Saving the effect also writes the forecast setting, disabled by default.
		assertEquals("{\"enable\":false}", prefs.getString("weather_forecast", null));
	}

	@Test
	public void weatherLockedChoicesOpenUpgradeAndNothingChangesOrSaves() {
		ActivityController<WeatherActivity> controller = Robolectric.buildActivity(WeatherActivity.class).setup();
		WeatherActivity weather = controller.get();
		// Entries 1 and 4 are locked, and neither may move the label off Off.
		for (int locked : new int[] { 1, 4 }) {
			assertUpgradeDialog(weather, chooseWeather(weather, locked));
			assertEquals("Off", text(weather.findViewById(R.id.textViewWeatherEffects)));
		}
		// Entry 0 is allowed, yet the check after the pause shows it saves nothing either.
		chooseWeather(weather, 0);

		View forecast = weather.findViewById(R.id.btnEnableWeatherForecast);
		// A tap on the forecast switch must leave it unchecked and raise the upgrade dialog.
		touch(forecast, 5, 5);
		assertFalse(checked(forecast));
		assertUpgradeDialog(weather, latest());

		controller.pause();
		// Neither key exists, so none of the attempts wrote a weather setting.
		assertFalse(prefs.contains("weather_effects") || prefs.contains("weather_forecast"));
	}

	@Test
	public void animationsListsSpiderAndSavesItsToggle() throws Exception {
		ActivityController<AnimationsActivity> controller = Robolectric.buildActivity(AnimationsActivity.class).setup();
		ListView list = (ListView) controller.get().findViewById(R.id.animationsList);
		assertEquals(1, list.getAdapter().getCount());
		// The row exists as a child only because setup laid the list out.
		View row = list.getChildAt(0);
		assertEquals("Spider", text(row.findViewById(R.id.textViewAnimationName)));
		row.findViewById(R.id.btnEnable).performClick();
		controller.pause();
		assertTrue(new JSONObject(prefs.getString("animation_type_Spider", null)).getBoolean("enabled"));
		// Toggling marks the animations as changed alongside the saved JSON.
		assertTrue(prefs.contains("animations_changed"));
	}

	private static AlertDialog show(Activity activity, int id) {
		// showDialog goes through the activity's managed dialogs, so showing the same id again
		// reuses one dialog object, which the butterflies steps below rely on.
		activity.showDialog(id);
		shadowOf(Looper.getMainLooper()).idle();
		return latest();
	}

	@Test
	public void animationDialogsSaveOnOkOnlyAndPauseSavesOnlyChanges() throws Exception {
		ActivityController<AnimationsActivity> controller = Robolectric.buildActivity(AnimationsActivity.class).setup();
		// A pause and resume with nothing changed must not mark the animations as changed.
		controller.pause().resume();
		AnimationsActivity animations = controller.get();
		assertFalse(prefs.contains("animations_changed"));

		AlertDialog bubbles = show(animations, 101);
		((SeekBar) bubbles.findViewById(R.id.seekBarCount)).setProgress(100);
		// A touch near the picker's right edge picks red, saved below as the bubbles colour.
		touch(bubbles.findViewById(R.id.colorPicker), 190, 100);
		press(bubbles, AlertDialog.BUTTON_POSITIVE);

		AlertDialog butterflies = show(animations, 102);
		((SeekBar) butterflies.findViewById(R.id.seekBarCount)).setProgress(100);
		// Cancel discards the new count.
		press(butterflies, AlertDialog.BUTTON_NEGATIVE);
		// Showing the same dialog again displays the stored count of 3, not the discarded one.
		assertEquals("3", text(show(animations, 102).findViewById(R.id.textViewCount)));
		((SeekBar) butterflies.findViewById(R.id.seekBarCount)).setProgress(100);
		// setProgress clamps to the bar's maximum, which the butterflies dialog labels 8; the
		// bubbles maximum is saved as 20.
		assertEquals("8", text(butterflies.findViewById(R.id.textViewCount)));
		press(butterflies, AlertDialog.BUTTON_POSITIVE);

		controller.pause();
		JSONObject saved = new JSONObject(prefs.getString("animation_type_Bubbles", null));
		assertEquals(20, saved.getInt("count"));
		assertEquals(Color.RED, saved.getInt("color"));
		assertEquals(8, new JSONObject(prefs.getString("animation_type_Butterflies", null)).getInt("count"));
		assertTrue(prefs.contains("animations_changed"));
	}
}
