/*
 * Edits four level parameters, each a float held as hundredths on a 0 to 100 slider. Loading
 * multiplies by 100 and truncates. Releasing a slider divides its progress by 100, stores only
 * that parameter and then calls notifyChanged, so the other three keep their loaded values.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

/**
 * 色阶
 *
 */
public final class LevelsPanel extends AdjustmentPanel {

    /**
     * 初始化色阶
     */
    private void initLevelSeekBar(SeekBar sb, String paramName) {
        // A value of 0.457 shows as 45, and values above 1.0 exceed the default maximum of 100, so
        // the bar clamps them to 100.
        sb.setProgress((int) (getEffect().getFloat(paramName) * 100));
        sb.setOnSeekBarChangeListener(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.adj_seekbars_4;
    }

    @Override
    protected final void bindViews(ViewGroup v, Context context) {
        super.bindViews(v, context);
        ((TextView) v.findViewById(R.id.textView1)).setText(context.getString(R.string.low_level));
        ((TextView) v.findViewById(R.id.textView2)).setText(context.getString(R.string.high_level));
        ((TextView) v.findViewById(R.id.textView3)).setText(context.getString(R.string.low_output));
        ((TextView) v.findViewById(R.id.textView4)).setText(context.getString(R.string.high_output));
        initLevelSeekBar((SeekBar) v.findViewById(R.id.seekBar1), "low_level");
        initLevelSeekBar((SeekBar) v.findViewById(R.id.seekBar2), "high_level");
        initLevelSeekBar((SeekBar) v.findViewById(R.id.seekBar3), "low_output");
        initLevelSeekBar((SeekBar) v.findViewById(R.id.seekBar4), "high_output");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        final int progress = sb.getProgress();
        switch (sb.getId()) {
            case R.id.seekBar1:
                // Saving keeps whatever truncation dropped on load: the 0.457 example comes back
                // as 0.45 once this slider is released.
                getEffect().setFloat("low_level", (float) progress / 100);
                break;
            case R.id.seekBar2:
                getEffect().setFloat("high_level", (float) progress / 100);
                break;
            case R.id.seekBar3:
                getEffect().setFloat("low_output", (float) progress / 100);
                break;
            case R.id.seekBar4:
                getEffect().setFloat("high_output", (float) progress / 100);
                break;
        }
        // Runs after every release, including a slider id that matches no case.
        notifyChanged();
    }
}
