/*
 * Edits three integer parameters, high, mid and shadow, each mapped linearly between -16777216 and
 * 0 onto a 0 to 100 slider. Loading turns the stored integer into a slider step. Releasing a
 * slider turns the step back into that one integer before notifyChanged is called.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

/**
 * 层次
 *
 */
public final class TonalRangePanel extends AdjustmentPanel {

    /**
     * 初始化层次
     */
    private void initTonalSeekBar(SeekBar sb, String paramName) {
        // Adds 16777216 and scales by 100 / 16777215, so -16777216 shows as 0, -8388608 as 50 and
        // 0 as 100; larger values are clamped by the slider.
        sb.setProgress((int) ((getEffect().getInt(paramName) + 16777216) / 16777215F * 100));
        sb.setOnSeekBarChangeListener(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.adj_seekbars_3;
    }

    @Override
    protected final void bindViews(ViewGroup v, Context context) {
        super.bindViews(v, context);
        ((TextView) v.findViewById(R.id.textView1)).setText(context.getString(R.string.high));
        ((TextView) v.findViewById(R.id.textView2)).setText(context.getString(R.string.mid));
        ((TextView) v.findViewById(R.id.textView3)).setText(context.getString(R.string.shadow));
        initTonalSeekBar((SeekBar) v.findViewById(R.id.seekBar1), "high");
        initTonalSeekBar((SeekBar) v.findViewById(R.id.seekBar2), "mid");
        initTonalSeekBar((SeekBar) v.findViewById(R.id.seekBar3), "shadow");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        final int progress = sb.getProgress();
        switch (sb.getId()) {
            case R.id.seekBar1:
                // Inverse mapping with 167772.16 per step: progress 50 gives 8388608 - 16777216 =
                // -8388608.
                getEffect().setInt("high", (int) (progress * 167772.16F - 16777216F));
                break;
            case R.id.seekBar2:
                getEffect().setInt("mid", (int) (progress * 167772.16F - 16777216F));
                break;
            case R.id.seekBar3:
                getEffect().setInt("shadow", (int) (progress * 167772.16F - 16777216F));
                break;
        }
        notifyChanged();
    }
}
