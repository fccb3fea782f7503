/*
 * Edits the integer "lower" and "upper" parameters on two sliders running from 0 to 255. The
 * released slider's progress is stored unchanged, and then notifyChanged is called.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

/**
 * 范围
 *
 */
public final class RangeAdjustPanel extends AdjustmentPanel {

    /**
     * 初始化范围
     */
    private void initRangeSeekBar(SeekBar sb, String paramName) {
        // The maximum must be raised before setProgress; with the default maximum of 100, a stored
        // 200 would be clamped to 100 and saved that way on the next release.
        sb.setMax(255);
        sb.setProgress(getEffect().getInt(paramName));
        sb.setOnSeekBarChangeListener(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.adj_seekbars_2;
    }

    @Override
    protected final void bindViews(ViewGroup v, Context context) {
        super.bindViews(v, context);
        ((TextView) v.findViewById(R.id.textView1)).setText(context.getString(R.string.lower));
        ((TextView) v.findViewById(R.id.textView2)).setText(context.getString(R.string.upper));
        initRangeSeekBar((SeekBar) v.findViewById(R.id.seekBar1), "lower");
        initRangeSeekBar((SeekBar) v.findViewById(R.id.seekBar2), "upper");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        final int progress = sb.getProgress();
        switch (sb.getId()) {
            case R.id.seekBar1:
                // Each slider writes only its own parameter, without reference to the other
                // slider's value.
                getEffect().setInt("lower", progress);
                break;
            case R.id.seekBar2:
                getEffect().setInt("upper", progress);
                break;
        }
        notifyChanged();
    }
}
