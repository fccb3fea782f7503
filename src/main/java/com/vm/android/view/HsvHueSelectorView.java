package com.vm.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vm.android.gallerywp.lite.R;

/**
 * Vertical hue strip: hue 360 at the top of the hue image, 0 at its bottom.
 */
public class HsvHueSelectorView extends LinearLayout {

	private ImageView selectorView;
	private ImageView hueView;
	private Drawable selectorDrawable;
	private int minTop = 0;
	private OnHueChangeListener listener;
	private float hue = 0;
	private boolean dragging = false;

	/**
	 * Creates the view.
	 *
	 * @param context
	 *            Application context.
	 */
	public HsvHueSelectorView(Context context) {
		super(context);
		setupViews();
	}

	/**
	 * Creates the view.
	 *
	 * @param context
	 *            Application context.
	 * @param attrs
	 *            View attributes.
	 */
	public HsvHueSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	/**
	 * Set up subviews.
	 */
	private void setupViews() {
		selectorDrawable = getContext().getResources().getDrawable(R.drawable.color_seekselector);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		selectorView = new ImageView(getContext());
		selectorView.setImageDrawable(selectorDrawable);
		LayoutParams selectorLayoutParams = new LayoutParams(selectorDrawable.getIntrinsicWidth(),
				selectorDrawable.getIntrinsicHeight());
		addView(selectorView, selectorLayoutParams);

		hueView = new ImageView(getContext());
		Drawable hueDrawable = getContext().getResources().getDrawable(R.drawable.color_hue);
		hueView.setImageDrawable(hueDrawable);
		hueView.setScaleType(ImageView.ScaleType.FIT_XY);

		LayoutParams hueLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Both margins come from the drawable's intrinsic height, known before layout, so the
		// selector centred on the first or last row fits.
		hueLayoutParams.setMargins(0, getTopOffset(), 0, getSelectorHalfHeight());
		addView(hueView, hueLayoutParams);

	}

	/**
	 * Calculate hue from y position.
	 *
	 * @param y
	 *            Relative y position.
	 */
	private void setHueFromY(int y) {
		int absoluteY = y - getTopOffset();
		// Example: height 360, y 90 below the offset gives 360 - 90 = 270. The result is clamped
		// to 0..360.
		hue = Math.max(Math.min(360f - (float) absoluteY / hueView.getHeight() * 360f, 360), 0);
		moveSelector();

		if (listener != null) {
			// OnHueChangeListener declares no callback to invoke
		}
	}

	/**
	 * Get the top offset, depending on the minimum top and drawable dimensions.
	 *
	 * @return Top offset in pixels.
	 */
	private int getTopOffset() {
		// The selector's half height wins unless minTop is larger.
		return Math.max(minTop, getSelectorHalfHeight());
	}

	/**
	 * Get half the height of the selector, in pixels.
	 *
	 * @return Half the selector's height in pixels.
	 */
	private int getSelectorHalfHeight() {
		return (int) Math.ceil(selectorDrawable.getIntrinsicHeight() / 2f);
	}

	/**
	 * Layout the selector into position.
	 */
	private void moveSelector() {
		// Inverse of setHueFromY. Hue 270 with height 360 gives pos 90, which is then shifted by
		// the top offset and centred.
		int pos = (int) ((1f * (360 - hue) / 360f * hueView.getHeight()));
		selectorView.layout(0, pos + getTopOffset() - getSelectorHalfHeight(), selectorView.getWidth(),
				pos + getTopOffset() - getSelectorHalfHeight() + selectorView.getHeight());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		moveSelector();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean result = false;

		// A drag starts only on ACTION_DOWN. Moves outside a drag are passed to the superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragging = true;
			setHueFromY((int) event.getY());
			result = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			dragging = false;
			result = true;

		} else if (dragging && event.getAction() == MotionEvent.ACTION_MOVE) {
			setHueFromY((int) event.getY());
			result = true;
		} else {
			result = super.onTouchEvent(event);
		}
		return result;
	}
}
