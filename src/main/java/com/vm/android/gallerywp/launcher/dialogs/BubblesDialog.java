/*
 * Settings dialog for the bubble effect's count and color. When the dialog is shown, setUp loads
 * BubblesSettings into a seek bar and a ColorHolder. Seek bar changes update a count label. On OK,
 * saveSettings writes both values back.
 */
package com.vm.android.gallerywp.launcher.dialogs;

import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.weather.BubblesSettings;
import com.vm.android.view.ColorHolder;

public final class BubblesDialog extends SettingsDialog implements
		SeekBar.OnSeekBarChangeListener {

	private BubblesSettings settings;

	public BubblesDialog(BubblesSettings set) {
		settings = set;
	}
	
	@Override
	protected final void setUp() {
		SeekBar seekBar = (SeekBar) findView(R.id.seekBarCount);
		// Progress 0..19 stands for counts 1..20, so a stored count of 5 shows as progress 4.
		seekBar.setMax(19);
		// The listener is attached before setProgress so that applying the stored value can
		// refresh the count label.
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(settings.getCount() - 1);
		ColorHolder ch = (ColorHolder) findView(R.id.colorPicker);
		ch.setColor(settings.getColor());
	}

	@Override
	protected final void saveSettings() {
		SeekBar seekBar = (SeekBar) findView(R.id.seekBarCount);
		// This reverses the offset used in setUp: progress 4 saves a count of 5.
		settings.setCount(seekBar.getProgress() + 1);
		ColorHolder ch = (ColorHolder) findView(R.id.colorPicker);
		settings.setColor(ch.getColor());
	}

	@Override
	protected final int getTitleRes() {
		return R.string.anim_bubbles;
	}

	@Override
	protected final int getLayoutRes() {
		return R.layout.dialog_bubbles;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		TextView label = (TextView) findView(R.id.textViewCount);
		// The label shows the count, not the raw progress.
		label.setText(String.valueOf(progress + 1));
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
