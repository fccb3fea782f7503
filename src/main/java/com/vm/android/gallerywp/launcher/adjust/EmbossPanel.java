/*
 * Edits the emboss direction, elevation and bump height with three seek bars, writing each value
 * back when its bar is released and then notifying the listener.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public final class EmbossPanel extends AdjustmentPanel  {

	private void bindSeekBar(SeekBar seekBar, String name) {
		// Elevation and bump height are shown in hundredths, so 0.5 becomes progress 50.
		float v = getEffect().getFloat(name);
		seekBar.setProgress((int) (v * 100f));
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.adj_seekbars_3;
	}

	@Override
	protected final void bindViews(ViewGroup root, Context context) {
		super.bindViews(root, context);
		TextView textView = (TextView) root.findViewById(R.id.textView1);
		textView.setText(context.getString(R.string.direction));
		textView = (TextView) root.findViewById(R.id.textView2);
		textView.setText(context.getString(R.string.elevation));
		textView = (TextView) root.findViewById(R.id.textView3);
		textView.setText(context.getString(R.string.bump_height));
		SeekBar seekBar = (SeekBar) root.findViewById(R.id.seekBar1);
		// direction is an angle in radians, 0..2*PI
		float direction = getEffect().getFloat("direction");
		// The angle is shown as a percentage of a full turn, so PI radians becomes progress 50.
		seekBar.setProgress((int) (direction / 6.2831855f * 100f));
		seekBar.setOnSeekBarChangeListener(this);
		seekBar = (SeekBar) root.findViewById(R.id.seekBar2);
		bindSeekBar(seekBar, "elevation");
		seekBar = (SeekBar) root.findViewById(R.id.seekBar3);
		bindSeekBar(seekBar, "bump_height");
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int i = seekBar.getProgress();
		switch (seekBar.getId()) {
		case R.id.seekBar1:
			// Converts percent of a turn back to radians: progress 25 stores about 1.571.
			getEffect().setFloat("direction", i * 6.2831855f / 100f);
			break;
		case R.id.seekBar2:
			// Progress 50 stores 0.5, the inverse of bindSeekBar.
			getEffect().setFloat("elevation", i / 100f);
			break;
		case R.id.seekBar3:
			getEffect().setFloat("bump_height", i / 100f);
			break;
		}
		notifyChanged();
	}

}
