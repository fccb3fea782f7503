/*
 * Maps three float parameters onto 0 to 100 sliders: h_factor spans -100 to 100, and s_factor and
 * b_factor span -1 to 1. Loading scales each value into slider steps. Releasing a slider runs the
 * inverse mapping for that one parameter and then calls notifyChanged.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

/**
 * 色相/饱和度/亮度面板
 *
 */
public final class HsbAdjustPanel extends AdjustmentPanel {

    /**
     * 初始化色值
     */
    private void initHsbSeekBar(SeekBar sb, String paramName, float min, float max) {
        // Linear map from [min, max] onto the default 0 to 100 slider range, truncated toward
        // zero: s_factor 0.5 gives (1.5 / 2) * 100 = 75.
        sb.setProgress((int) ((getEffect().getFloat(paramName) - min) / (max - min) * 100));
        sb.setOnSeekBarChangeListener(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.adj_seekbars_3;
    }

    @Override
    protected final void bindViews(ViewGroup v, Context context) {
        super.bindViews(v, context);
        ((TextView) v.findViewById(R.id.textView1)).setText(context.getString(R.string.h_factor));
        ((TextView) v.findViewById(R.id.textView2)).setText(context.getString(R.string.s_factor));
        ((TextView) v.findViewById(R.id.textView3)).setText(context.getString(R.string.b_factor));
        initHsbSeekBar((SeekBar) v.findViewById(R.id.seekBar1), "h_factor", -100F, 100F);
        initHsbSeekBar((SeekBar) v.findViewById(R.id.seekBar2), "s_factor", -1F, 1F);
        initHsbSeekBar((SeekBar) v.findViewById(R.id.seekBar3), "b_factor", -1F, 1F);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        final int progress = sb.getProgress();
        switch (sb.getId()) {
            case R.id.seekBar1:
                // Inverse of the load mapping; because loading truncates, h_factor 33.3 loads as
                // 66 and is saved as 32.0.
                getEffect().setFloat("h_factor", -100F + progress * 200f / 100F);
                break;
            case R.id.seekBar2:
                getEffect().setFloat("s_factor", -1F + progress * 2f / 100F);
                break;
            case R.id.seekBar3:
                getEffect().setFloat("b_factor", -1F + progress * 2f / 100F);
                break;
        }
        notifyChanged();
    }
}
