/*
 * Edits brightness and contrast, float factors shown on two seek bars at half scale, and writes a
 * value back when its bar is released.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public final class ContrastPanel extends AdjustmentPanel {

	private void bindSeekBar(SeekBar seekBar, String name) {
		float v = getEffect().getFloat(name);
		// Halving before scaling to percent maps 1.0 to progress 50 and 2.0 to 100; setProgress
		// clamps anything beyond the bar's maximum.
		seekBar.setProgress((int) ((v / 2f) * 100f));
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
		textView.setText(context.getString(R.string.brightness));
		textView = (TextView) root.findViewById(R.id.textView2);
		textView.setText(context.getString(R.string.contrast));
		SeekBar seekBar = (SeekBar) root.findViewById(R.id.seekBar1);
		bindSeekBar(seekBar, "brightness");
		seekBar = (SeekBar) root.findViewById(R.id.seekBar2);
		bindSeekBar(seekBar, "contrast");
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int i = seekBar.getProgress();
		switch (seekBar.getId()) {
		case R.id.seekBar1:
			// Doubles back from percent, so progress 50 stores 1.0 and 75 stores 1.5.
			getEffect().setFloat("brightness", (i * 2) / 100f);
			break;
		case R.id.seekBar2:
			getEffect().setFloat("contrast", (i * 2) / 100f);
			break;

		}
		notifyChanged();
	}

}
