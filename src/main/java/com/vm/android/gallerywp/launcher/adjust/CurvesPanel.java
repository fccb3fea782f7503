/*
 * Edits the x and y values of the adjustment as two seek bars in hundredths, storing a value on
 * release and then notifying the listener.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public final class CurvesPanel extends AdjustmentPanel {

	private void bindSeekBar(SeekBar seekBar, String name) {
		float v = getEffect().getFloat(name);
		// A value of 0.25 becomes progress 25; the cast drops anything finer than 0.01, and
		// setProgress clamps values outside the bar's range.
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
		textView.setText(context.getString(R.string.x));
		textView = (TextView) root.findViewById(R.id.textView2);
		textView.setText(context.getString(R.string.y));
		SeekBar seekBar = (SeekBar) root.findViewById(R.id.seekBar1);
		bindSeekBar(seekBar, "x");
		seekBar = (SeekBar) root.findViewById(R.id.seekBar2);
		bindSeekBar(seekBar, "y");
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int i = seekBar.getProgress();
		switch (seekBar.getId()) {
		case R.id.seekBar1:
			// Progress 25 stores 0.25 again.
			getEffect().setFloat("x", i / 100f);
			break;
		case R.id.seekBar2:
			getEffect().setFloat("y", i / 100f);
			break;
		}
		notifyChanged();
	}

}
