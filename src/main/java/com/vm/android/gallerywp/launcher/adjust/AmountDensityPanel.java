/*
 * Shows two sliders bound to the effect's "amount" and "density" parameters and fills them from
 * the effect when the views are bound. When the user releases a slider, its value is written back
 * to the effect and notifyChanged is called.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

/**
 * 数量 密度
 *
 */
public final class AmountDensityPanel extends AdjustmentPanel {

    @Override
    protected final int getLayoutId() {
        return R.layout.adj_seekbars_2;
    }

    @Override
    protected final void bindViews(ViewGroup v, Context context) {
        super.bindViews(v, context);
        ((TextView) v.findViewById(R.id.textView1)).setText(context.getString(R.string.amount));
        ((TextView) v.findViewById(R.id.textView2)).setText(context.getString(R.string.density));
        SeekBar sb = (SeekBar) v.findViewById(R.id.seekBar1);
        sb.setProgress(getEffect().getInt("amount"));
        sb.setOnSeekBarChangeListener(this);
        sb = (SeekBar) v.findViewById(R.id.seekBar2);
        // density is stored as a float but shown as whole steps, so 12.7 loads as 12 and is saved
        // back as 12.0 once this slider is released.
        sb.setProgress((int) getEffect().getFloat("density"));
        sb.setOnSeekBarChangeListener(this);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        final int progress = sb.getProgress();
        switch (sb.getId()) {
            case R.id.seekBar1:
                getEffect().setInt("amount", progress);
                break;
            case R.id.seekBar2:
                getEffect().setFloat("density", progress);
                break;
        }
        notifyChanged();
    }
}
