/*
 * Edits the contour level, offset and scale with three seek bars, writing each value back when its
 * bar is released and then notifying the listener.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public final class ContourPanel extends AdjustmentPanel {

	private void bindSeekBar(SeekBar seekBar, String name) {
		float v = getEffect().getFloat(name);
		// Offset and scale are shown in hundredths, so 0.5 becomes progress 50; the cast drops
		// anything finer than 0.01.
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
		textView.setText(context.getString(R.string.level));
		textView = (TextView) root.findViewById(R.id.textView2);
		textView.setText(context.getString(R.string.offset));
		textView = (TextView) root.findViewById(R.id.textView3);
		textView.setText(context.getString(R.string.scale));
		SeekBar seekBar = (SeekBar) root.findViewById(R.id.seekBar1);
		// Level uses whole steps instead: the bar runs 0..30, its progress is the level itself,
		// and any fraction of the stored float is truncated.
		seekBar.setMax(30);
		seekBar.setProgress((int) getEffect().getFloat("level"));
		seekBar.setOnSeekBarChangeListener(this);
		seekBar = (SeekBar) root.findViewById(R.id.seekBar2);
		bindSeekBar(seekBar, "offset");
		seekBar = (SeekBar) root.findViewById(R.id.seekBar3);
		bindSeekBar(seekBar, "scale");
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int i = seekBar.getProgress();
		switch (seekBar.getId()) {
		case R.id.seekBar1:
			getEffect().setFloat("level", i);
			break;
		case R.id.seekBar2:
			// Divides by 100 to undo the hundredths scaling, so progress 75 stores 0.75.
			getEffect().setFloat("offset", i / 100f);
			break;
		case R.id.seekBar3:
			getEffect().setFloat("scale", i / 100f);
			break;
		}
		notifyChanged();
	}

}
