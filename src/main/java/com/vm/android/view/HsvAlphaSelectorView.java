/*
 * A horizontal LinearLayout with two ImageViews: a selector that is placed by hand, and a
 * background over a repeating transparent pattern that gets a vertical gradient bitmap built from
 * the current color. A touch down, and moves while dragging, turn y into an alpha from 0 to 255
 * (top 255, bottom 0) and move the selector. onLayout places the selector again after every layout
 * pass so it stays at the stored alpha. The gradient is built on the first onDraw in which the
 * background has a height.
 */
package com.vm.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vm.android.gallerywp.lite.R;

public class HsvAlphaSelectorView extends LinearLayout {

	private ImageView selectorView;
	private ImageView backgroundView;
	private Drawable selectorDrawable;
	private int topMargin = 0;
	private OnAlphaChangeListener listener;
	/**
	 * Range 0..255. The value 0 puts the selector at the bottom edge of the background.
	 */
	private int alpha = 0;
	private int color = 0xFFFFFFFF;
	/**
	 * Cleared once the gradient bitmap has been built. onDraw sets it again and redraws while the
	 * background still has no height.
	 */
	private boolean needsGradient = true;
	private boolean dragging = false;

	/**
	 * Creates the view.
	 *
	 * @param context
	 *            Application context.
	 */
	public HsvAlphaSelectorView(Context context) {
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
	public HsvAlphaSelectorView(Context context, AttributeSet attrs) {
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
		// A ViewGroup skips onDraw unless this flag is cleared, and onDraw is where the gradient
		// is built.
		setWillNotDraw(false);

		selectorView = new ImageView(getContext());
		selectorView.setImageDrawable(selectorDrawable);
		LayoutParams selectorLayoutParams = new LayoutParams(selectorDrawable.getIntrinsicWidth(),
				selectorDrawable.getIntrinsicHeight());
		addView(selectorView, selectorLayoutParams);

		backgroundView = new ImageView(getContext());
		Drawable transparentBackground = getContext().getResources().getDrawable(R.drawable.transparentbackrepeat);
		backgroundView.setBackgroundDrawable(transparentBackground);
		backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);

		LayoutParams backgroundLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The top margin is at least half the selector's intrinsic height, so a selector centred
		// on the background's top edge stays inside this view.
		backgroundLayoutParams.setMargins(0, Math.max(topMargin, (int) FloatMath.ceil(selectorDrawable
				.getIntrinsicHeight() / 2f)), 0, getSelectorHalfHeight());
		addView(backgroundView, backgroundLayoutParams);

	}

	/**
	 * Calculate alpha from y position.
	 *
	 * @param y
	 *            Relative y position.
	 */
	private void setAlphaFromY(int y) {
		int absoluteY = y - backgroundView.getTop();
		// Example: background top 10, height 200, touch y 60 gives absoluteY 50, then 50/200*255 =
		// 63.75, truncated to 63, so alpha is 192. Touches above the background give 255 and
		// touches below give 0.
		alpha = 255 - Math.min(255, Math.max(0, (int) ((float) absoluteY / backgroundView.getHeight() * 255f)));
		layoutSelector();

		if (listener != null) {
			// OnAlphaChangeListener declares no callback to invoke
		}
	}

	/**
	 * Layout the selector into position.
	 */
	private void layoutSelector() {
		// Inverse of setAlphaFromY. Alpha 192 with height 200 and top 10 gives 63/255*200 = 49.4,
		// truncated to 49, plus 10 = 59 as the selector's centre. Truncation can leave the
		// selector a pixel away from the touch.
		int pos = (int) (1f * (255 - alpha) / 255f * backgroundView.getHeight()) + backgroundView.getTop();
		int halfHeight = getSelectorHalfHeight();
		selectorView.layout(0, pos - halfHeight, selectorView.getWidth(),
				pos - halfHeight + selectorView.getHeight());
	}

	/**
	 * Get half the height of the selector, in pixels.
	 *
	 * @return Half the selector's height in pixels.
	 */
	private int getSelectorHalfHeight() {
		// Reads the laid-out height, not the drawable's intrinsic height, so this is 0 until
		// selectorView has been laid out.
		return (int) FloatMath.ceil(selectorView.getHeight() / 2f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (needsGradient) {
			needsGradient = false;

			// Bitmap.createBitmap rejects a zero dimension. The flag is restored and another draw
			// requested until layout gives the background a height.
			if (backgroundView.getHeight() <= 0) {
				needsGradient = true;
				invalidate();
			} else {

				Paint gradientPaint = new Paint();
				// Setting the alpha byte to full or to zero keeps the same RGB at both ends. The
				// gradient runs from transparent at the bottom to opaque at the top, matching
				// where alpha 0 and 255 place the selector.
				int solidColor = color | 0xFF000000;
				int transparentColor = color & 0x00FFFFFF;
				LinearGradient gradient = new LinearGradient(0, backgroundView.getHeight(), 0, 0, transparentColor,
						solidColor, Shader.TileMode.CLAMP);
				gradientPaint.setShader(gradient);

				Bitmap gradientBitmap = Bitmap.createBitmap(backgroundView.getWidth(), backgroundView.getHeight(),
						Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(gradientBitmap);
				c.drawRect(0, 0, backgroundView.getWidth(), backgroundView.getHeight(), gradientPaint);
				// Only this first pass that succeeds builds the bitmap. It keeps the size the
				// background had at that moment.
				backgroundView.setImageBitmap(gradientBitmap);
			}
		}

		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// super.onLayout puts the selector back in its normal slot, so it is moved to match alpha
		// again after every pass.
		layoutSelector();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean result = false;

		// DOWN starts a drag, and MOVE is handled only while dragging. Moves from a gesture that
		// began elsewhere go to the superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dragging = true;
			setAlphaFromY((int) event.getY());
			result = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			dragging = false;
			result = true;

		} else if (dragging && event.getAction() == MotionEvent.ACTION_MOVE) {
			setAlphaFromY((int) event.getY());
			result = true;
		} else {
			result = super.onTouchEvent(event);
		}
		return result;
	}
}
