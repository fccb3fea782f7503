/*
 * Edits six polygon parameters using three slider mappings: center_x and center_y as hundredths
 * from 0 to 1, angle_1 and angle_2 spread linearly from -1.5707964 to 1.5707964, and radius and
 * sides as raw whole numbers. Each load mapping truncates toward zero. Each release writes only
 * the touched parameter and then calls notifyChanged.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;

/**
 * 多边形
 *
 */
public final class PolygonAdjustPanel extends AdjustmentPanel {

    /**
     * 位置
     */
    private void initLinearSeekBar(SeekBar sb, String paramName) {
        // 0.256 shows as 25 and is saved back as 0.25.
        sb.setProgress((int) (getEffect().getFloat(paramName) * 100));
        sb.setOnSeekBarChangeListener(this);
    }

    /**
     * 角度
     */
    private void initAngleSeekBar(SeekBar sb, String paramName) {
        // Shifts the angle up by 1.5707964 and divides by 3.1415927, so -1.5707964 gives 0, 0
        // gives 50 and 1.5707964 gives 100.
        sb.setProgress((int) ((getEffect().getFloat(paramName) + 1.5707964F) / 3.1415927F * 100));
        sb.setOnSeekBarChangeListener(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.adj_seekbars_6;
    }

    @Override
    protected final void bindViews(ViewGroup v, Context context) {
        super.bindViews(v, context);
        ((TextView) v.findViewById(R.id.textView1)).setText(context.getString(R.string.center_x));
        ((TextView) v.findViewById(R.id.textView2)).setText(context.getString(R.string.center_y));
        ((TextView) v.findViewById(R.id.textView3)).setText(context.getString(R.string.angle_1));
        ((TextView) v.findViewById(R.id.textView4)).setText(context.getString(R.string.angle_2));
        ((TextView) v.findViewById(R.id.textView5)).setText(context.getString(R.string.radius));
        ((TextView) v.findViewById(R.id.textView6)).setText(context.getString(R.string.sides));
        initLinearSeekBar((SeekBar) v.findViewById(R.id.seekBar1), "center_x");
        initLinearSeekBar((SeekBar) v.findViewById(R.id.seekBar2), "center_y");
        initAngleSeekBar((SeekBar) v.findViewById(R.id.seekBar3), "angle_1");
        initAngleSeekBar((SeekBar) v.findViewById(R.id.seekBar4), "angle_2");
        SeekBar sb = (SeekBar) v.findViewById(R.id.seekBar5);
        // radius is a float shown as a whole number and limited to the default 0 to 100 range.
        sb.setProgress((int) getEffect().getFloat("radius"));
        sb.setOnSeekBarChangeListener(this);
        sb = (SeekBar) v.findViewById(R.id.seekBar6);
        // The maximum is set before the progress, so a stored count above 32 is clamped to 32 and
        // the slider offers every count from 0 through 32.
        sb.setMax(32);
        sb.setProgress(getEffect().getInt("sides"));
        sb.setOnSeekBarChangeListener(this);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        final int progress = sb.getProgress();
        switch (sb.getId()) {
            case R.id.seekBar1:
                getEffect().setFloat("center_x", (float) progress / 100);
                break;
            case R.id.seekBar2:
                getEffect().setFloat("center_y", (float) progress / 100);
                break;
            case R.id.seekBar3:
                // Inverse of initAngleSeekBar: progress 25 gives -1.5707964 + 0.7853982, about
                // -0.785.
                getEffect().setFloat("angle_1", -1.5707964F + 3.1415927F * progress / 100);
                break;
            case R.id.seekBar4:
                getEffect().setFloat("angle_2", -1.5707964F + 3.1415927F * progress / 100);
                break;
            case R.id.seekBar5:
                getEffect().setFloat("radius", progress);
                break;
            case R.id.seekBar6:
                getEffect().setInt("sides", progress);
                break;
        }
        notifyChanged();
    }
}
