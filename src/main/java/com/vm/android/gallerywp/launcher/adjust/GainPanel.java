/*
 * Edits gain and bias, both floats, with two seek bars in hundredths; a value is stored only when
 * its bar is released, followed by a notify.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public final class GainPanel extends AdjustmentPanel {

	private void bindSeekBar(SeekBar seekBar, String name) {
		float v = getEffect().getFloat(name);
		// Gain 0.5 becomes progress 50; setProgress clamps values above the bar's maximum, and the
		// cast drops anything finer than 0.01.
		seekBar.setProgress((int) (v * 100f));
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.adj_seekbars_2;
	}

	@Override
	protected final void bindViews(ViewGroup root, Context context) {
		super.bindViews(root, context);
		TextView textView = (TextView) root.findViewById(R.id.textView1);
		textView.setText(context.getString(R.string.gain));
		textView = (TextView) root.findViewById(R.id.textView2);
		textView.setText(context.getString(R.string.bias));
		SeekBar seekBar = (SeekBar) root.findViewById(R.id.seekBar1);
		bindSeekBar(seekBar, "gain");
		seekBar = (SeekBar) root.findViewById(R.id.seekBar2);
		bindSeekBar(seekBar, "bias");
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int i = seekBar.getProgress();
		switch (seekBar.getId()) {
		case R.id.seekBar1:
			// Progress 50 stores 0.5.
			getEffect().setFloat("gain", i / 100f);
			break;
		case R.id.seekBar2:
			getEffect().setFloat("bias", i / 100f);
			break;
		}
		notifyChanged();
	}

}
