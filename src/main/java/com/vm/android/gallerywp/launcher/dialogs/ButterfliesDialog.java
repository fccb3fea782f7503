/*
 * Settings dialog for the butterfly count only. setUp loads ButterfliesSettings into a seek bar,
 * each change updates a label, and saveSettings stores the count when OK is pressed.
 */
package com.vm.android.gallerywp.launcher.dialogs;

import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.weather.ButterfliesSettings;

public final class ButterfliesDialog extends SettingsDialog implements SeekBar.OnSeekBarChangeListener  {
	
	private ButterfliesSettings settings;
	
	public ButterfliesDialog(ButterfliesSettings set) {
		settings = set;
	}
	
	@Override
	protected final void setUp() {
		SeekBar seekBar = (SeekBar) findView(R.id.seekBarCount);
		// Progress 0..7 stands for counts 1..8, so a count of 3 shows as progress 2.
		seekBar.setMax(7);
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(settings.getCount() - 1);
	}
	
	@Override
	protected final void saveSettings() {
		SeekBar seekBar = (SeekBar) findView(R.id.seekBarCount);
		// Adding 1 undoes the offset from setUp.
		settings.setCount(seekBar.getProgress() + 1);
	}
	
	@Override
	protected final int getTitleRes() {
		return R.string.anim_butterflies;
	}

	@Override
	protected final int getLayoutRes() {
		return R.layout.dialog_butterflies;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		TextView label = (TextView)findView(R.id.textViewCount);
		label.setText(String.valueOf(progress + 1));
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
