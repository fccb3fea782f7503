/*
 * Edits three wallpaper preferences: how often images switch, the switch direction and an optional
 * decorative frame. onCreate reads them from the shared preferences file and onPause writes all
 * three back. The frequency seek bar holds a position in the frequency_values resource array, and
 * its label comes from frequency_labels at the same position, so the two arrays must line up. The
 * frame choice is a FrameSetting field that the previous and next buttons and the checkbox change,
 * and it is stored as JSON on pause.
 */
package com.vm.android.gallerywp.launcher;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.launcher.controls.DirectionChooser;
import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.model.Direction;
import com.vm.android.gallerywp.weather.FrameSetting;

public class EffectsActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

	private TypedArray frameIds;
	private FrameSetting frameSetting;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.effects);

		SeekBar seekBarSwitchFrequency = (SeekBar) findViewById(R.id.seekBarSwitchFrequency);
		seekBarSwitchFrequency.setOnSeekBarChangeListener(this);
		// Positions run from 0 to length-1, one for each entry in frequency_values.
		seekBarSwitchFrequency.setMax(getResources().getIntArray(R.array.frequency_values).length - 1);
		// 900000 is used when no frequency has been saved yet.
		int prefValue = 900000;
		SharedPreferences preferences = getSharedPreferences("com.vm.android.gallerywp.lite", MODE_PRIVATE);
		if (preferences.contains("switch_frequency")) {
			prefValue = preferences.getInt("switch_frequency", 900000);
		}
		
		// first frequency not below the saved value, or the last one if there is none
		int[] frequencyValues = getResources().getIntArray(R.array.frequency_values);
		// For example, with values {60000, 300000, 900000} and a saved 600000, the loop stops at
		// index 2; a saved 2000000 passes every entry, giving 3, which the check below brings back
		// to 2.
		int progress = 0;
		for (int i : frequencyValues) {
			if (i >= prefValue) {
				break;
			}
			progress++;
		}
		if (progress == frequencyValues.length) {
			progress--;
		}
		seekBarSwitchFrequency.setProgress(progress);
		// It is called directly so the label is set even when setProgress keeps the current
		// position and fires no change callback.
		onProgressChanged(seekBarSwitchFrequency, progress, false);
		
		DirectionChooser directionChooser = (DirectionChooser) findViewById(R.id.directionChooser);

		SharedPreferences preferencesDirection = getSharedPreferences("com.vm.android.gallerywp.lite", MODE_PRIVATE);
		Direction direction = Direction.Center;
		if (preferencesDirection.contains("switch_animation")) {
			// The stored string is the label that onPause writes through direction.label().
			direction = Direction.fromName(preferencesDirection.getString("switch_animation", null));
		}
		directionChooser.setDirection(direction);

		findViewById(R.id.btnPrevFrame).setOnClickListener(this);
		findViewById(R.id.btnNextFrame).setOnClickListener(this);
		((CompoundButton) findViewById(R.id.checkBoxShowFrame)).setOnCheckedChangeListener(this);
		
		frameIds = getResources().obtainTypedArray(R.array.frame_ids);
		SharedPreferences preferencesFrame = getSharedPreferences("com.vm.android.gallerywp.lite", MODE_PRIVATE);
		if (!preferencesFrame.contains("frame")) {
			frameSetting = new FrameSetting();
		} else {
			frameSetting = FrameSetting.fromJson(preferencesFrame.getString("frame", null));
		}
		// A saved index past the end of frame_ids falls back to the first frame, and so does the
		// default index 2 when fewer than three frames exist.
		if (frameSetting.getFrameIndex() >= frameIds.length()) {
			frameSetting.setFrameIndex(0);
		}
		updateFrameImage();
	}

	private void updateFrameImage() {
		((CompoundButton) findViewById(R.id.checkBoxShowFrame)).setChecked(frameSetting.isEnabled());
		((ImageView) findViewById(R.id.frame)).setImageResource(frameIds.getResourceId(frameSetting.getFrameIndex(), -1));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		DirectionChooser directionChooser = (DirectionChooser) findViewById(R.id.directionChooser);
		// The frequency value at the bar's position is stored, not the position, so onCreate has
		// to search for it again.
		int switchFrequency = getResources().getIntArray(R.array.frequency_values)[((SeekBar) findViewById(R.id.seekBarSwitchFrequency)).getProgress()];
		Direction direction = directionChooser.getDirection();

		SharedPreferences preferences = getSharedPreferences("com.vm.android.gallerywp.lite", MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putInt("switch_frequency", switchFrequency);
		edit.putString("switch_animation", direction.label());
		
		edit.putString("frame", frameSetting.toJson());
		
		// commit writes all three keys in one synchronous step.
		edit.commit();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		String[] progressLabels = getResources().getStringArray(R.array.frequency_labels);
		((TextView) findViewById(R.id.textViewSwitchFrequency)).setText(progressLabels[progress]);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	
	}

	@Override
	public void onClick(View view) {
		// Both buttons wrap around: with five frames, next from index 4 gives 0 and previous from
		// 0 gives 4.
		if (view.getId() == R.id.btnNextFrame) {
			int newIndex = frameSetting.getFrameIndex() + 1;
			if (newIndex >= frameIds.length()) {
				newIndex = 0;
			}
			frameSetting.setFrameIndex(newIndex);
			updateFrameImage();
		} else if (view.getId() == R.id.btnPrevFrame) {
			int newIndex = frameSetting.getFrameIndex() - 1;
			if (newIndex < 0) {
				newIndex = frameIds.length() - 1;
			}
			frameSetting.setFrameIndex(newIndex);
			updateFrameImage();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.checkBoxShowFrame) {
			// Only the field changes here; the value reaches preferences on the next onPause.
			frameSetting.setEnabled(isChecked);
		}
	}
	
}
