/*
 * Binds the noise "scale" and "turbulence" floats to two sliders as whole numbers, with no
 * scaling. When a slider is released, its progress is saved straight back as a float before
 * notifyChanged is called.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

/**
 * 噪声
 *
 */
public final class NoisePanel extends AdjustmentPanel {

    /**
     * 初始化噪声
     */
    private void initNoiseSeekBar(SeekBar sb, String paramName) {
        // The float is truncated, so 7.9 shows as 7, and the default slider range limits what can
        // be picked to 0 through 100.
        sb.setProgress((int) getEffect().getFloat(paramName));
        sb.setOnSeekBarChangeListener(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.adj_seekbars_2;
    }

    @Override
    protected final void bindViews(ViewGroup v, Context context) {
        super.bindViews(v, context);
        ((TextView) v.findViewById(R.id.textView1)).setText(context.getString(R.string.scale));
        ((TextView) v.findViewById(R.id.textView2)).setText(context.getString(R.string.turbulence));
        initNoiseSeekBar((SeekBar) v.findViewById(R.id.seekBar1), "scale");
        initNoiseSeekBar((SeekBar) v.findViewById(R.id.seekBar2), "turbulence");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        final int progress = sb.getProgress();
        switch (sb.getId()) {
            case R.id.seekBar1:
                // Only whole values can be written here, so a fractional scale lasts only until
                // this slider is released.
                getEffect().setFloat("scale", progress);
                break;
            case R.id.seekBar2:
                getEffect().setFloat("turbulence", progress);
                break;
        }
        notifyChanged();
    }
}
