/*
 * Edits the red, green and blue channel mix values, integers scaled as 0..255, through three seek
 * bars that show them as percentages; a value is written back only when the user releases a bar.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public final class ChannelMixPanel extends AdjustmentPanel {

	private void bindSeekBar(SeekBar seekBar, String name) {
		int v = getEffect().getInt(name);
		// Integer scaling to percent truncates: 255 gives 100 and 128 gives 50, which writes back
		// as 127 on release.
		v = v * 100 / 255;
		seekBar.setProgress(v);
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
		textView.setText(context.getString(R.string.red));
		textView = (TextView) root.findViewById(R.id.textView2);
		textView.setText(context.getString(R.string.green));
		textView = (TextView) root.findViewById(R.id.textView3);
		textView.setText(context.getString(R.string.blue));
		SeekBar seekBar = (SeekBar) root.findViewById(R.id.seekBar1);
		bindSeekBar(seekBar, "r");
		seekBar = (SeekBar) root.findViewById(R.id.seekBar2);
		bindSeekBar(seekBar, "g");
		seekBar = (SeekBar) root.findViewById(R.id.seekBar3);
		bindSeekBar(seekBar, "b");
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int i = seekBar.getProgress();
		switch (seekBar.getId()) {
		case R.id.seekBar1:
			// Inverse of the percent scaling, so progress 100 stores 255 and 0 stores 0.
			getEffect().setInt("r", i * 255 / 100);
			break;
		case R.id.seekBar2:
			getEffect().setInt("g", i * 255 / 100);
			break;
		case R.id.seekBar3:
			getEffect().setInt("b", i * 255 / 100);
			break;
		}
		notifyChanged();
	}

}
