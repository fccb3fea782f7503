/*
 * Edits the diffusion level with an offset seek bar and two boolean options with check boxes. The
 * level is written when the bar is released, while a check box writes its option and notifies the
 * listener as soon as its state changes.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public final class DiffusionPanel extends AdjustmentPanel implements
		CompoundButton.OnCheckedChangeListener {

	private void bindCheckBox(CheckBox checkBox, String name, String text) {
		checkBox.setText(text);
		// The checked state is set before the listener is attached, so loading the stored flag
		// does not fire onCheckedChanged and trigger an apply.
		checkBox.setChecked(getEffect().getBoolean(name));
		checkBox.setOnCheckedChangeListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.adj_seekbar_checkbox_2;
	}

	@Override
	protected final void bindViews(ViewGroup root, Context context) {
		super.bindViews(root, context);
		TextView textView = (TextView) root.findViewById(R.id.textView1);
		textView.setText(context.getString(R.string.level));
		SeekBar seekBar1 = (SeekBar) root.findViewById(R.id.seekBar1);
		// levels 2..15 map to progress 0..13
		seekBar1.setMax(13);
		int level = getEffect().getInt("level");
		// A stored level of 2 gives progress 0; setProgress clamps levels outside 2..15.
		seekBar1.setProgress(level - 2);
		seekBar1.setOnSeekBarChangeListener(this);
		CheckBox checkBox1 = (CheckBox) root.findViewById(R.id.checkBox1);
		bindCheckBox(checkBox1, "color_dither",
				context.getString(R.string.color_dither));
		CheckBox checkBox2 = (CheckBox) root.findViewById(R.id.checkBox2);
		bindCheckBox(checkBox2, "serpentine",
				context.getString(R.string.serpentine));
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.checkBox1:
			getEffect().setBoolean("color_dither", isChecked);
			break;
		case R.id.checkBox2:
			getEffect().setBoolean("serpentine", isChecked);
			break;
		}
		notifyChanged();
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int i = seekBar.getProgress();
		// Adds the offset back, so progress 0 stores level 2 and progress 13 stores 15; no id
		// check is made because only seekBar1 has this panel as its listener.
		getEffect().setInt("level", i + 2);
		notifyChanged();
	}

}
