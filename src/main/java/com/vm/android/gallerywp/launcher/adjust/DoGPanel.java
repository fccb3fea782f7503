/*
 * Edits two radius values with seek bars and the invert and normalize options with check boxes. A
 * radius is written when its bar is released; an option is written as soon as its box changes.
 * Each write is followed by a notify.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public final class DoGPanel extends AdjustmentPanel implements
		CompoundButton.OnCheckedChangeListener {

	private void bindCheckBox(CheckBox checkBox, String name, String text) {
		checkBox.setText(text);
		// The checked state is set before the listener is attached, so loading the stored flag
		// does not trigger a write and notify.
		checkBox.setChecked(getEffect().getBoolean(name));
		checkBox.setOnCheckedChangeListener(this);
	}

	private void bindSeekBar(SeekBar seekBar, String name) {
		float v = getEffect().getFloat(name);
		// Radii are shown as a share of 10, so radius 3.5 becomes progress 35 and radius 10 gives
		// progress 100.
		v = v / 10f * 100f;
		seekBar.setProgress((int) v);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.adj_seekbars_2_checkbox_2;
	}

	@Override
	protected final void bindViews(ViewGroup root, Context context) {
		super.bindViews(root, context);
		TextView textView = (TextView) root.findViewById(R.id.textView1);
		textView.setText(context.getString(R.string.radius_1));
		textView = (TextView) root.findViewById(R.id.textView2);
		textView.setText(context.getString(R.string.radius_2));
		SeekBar seekBar1 = (SeekBar) root.findViewById(R.id.seekBar1);
		bindSeekBar(seekBar1, "radius_1");
		SeekBar seekBar2 = (SeekBar) root.findViewById(R.id.seekBar2);
		bindSeekBar(seekBar2, "radius_2");
		CheckBox checkBox1 = (CheckBox) root.findViewById(R.id.checkBox1);
		bindCheckBox(checkBox1, "invert", context.getString(R.string.invert));
		CheckBox checkBox2 = (CheckBox) root.findViewById(R.id.checkBox2);
		bindCheckBox(checkBox2, "normalize",
				context.getString(R.string.normalize));
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Both boxes share this one listener, so the box is identified by its view id.
		switch (buttonView.getId()) {
		case R.id.checkBox1:
			getEffect().setBoolean("invert", isChecked);
			break;
		case R.id.checkBox2:
			getEffect().setBoolean("normalize", isChecked);
			break;

		}
		notifyChanged();
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int i = seekBar.getProgress();
		switch (seekBar.getId()) {
		case R.id.seekBar1:
			// Inverse of the share-of-10 scaling: progress 35 stores 3.5.
			getEffect().setFloat("radius_1", i * 10f / 100f);
			break;
		case R.id.seekBar2:
			getEffect().setFloat("radius_2", i * 10f / 100f);
			break;
		}
		notifyChanged();
	}

}
