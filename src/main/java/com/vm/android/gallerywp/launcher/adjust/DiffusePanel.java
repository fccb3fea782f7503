/*
 * Edits a single float scale value with one seek bar, storing it when the bar is released.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

public final class DiffusePanel extends AdjustmentPanel {

	@Override
	protected final int getLayoutId() {
		return R.layout.adj_seekbar;
	}

	@Override
	protected final void bindViews(ViewGroup root, Context context) {
		super.bindViews(root, context);
		TextView textView = (TextView) root.findViewById(R.id.textView1);
		textView.setText(context.getString(R.string.scale));
		SeekBar seekBar1 = (SeekBar) root.findViewById(R.id.seekBar1);
		float scale = getEffect().getFloat("scale");
		// The bar shows scale as a share of 10, so scale 2.5 becomes progress 25.
		seekBar1.setProgress((int) (scale / 10f * 100f));
		seekBar1.setOnSeekBarChangeListener(this);
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int i = seekBar.getProgress();
		switch (seekBar.getId()) {
		case R.id.seekBar1:
			// Inverse mapping: progress 25 stores 2.5, and progress 100 stores 10.
			getEffect().setFloat("scale", i / 100f * 10f);
			break;
		}
		notifyChanged();
	}

}
