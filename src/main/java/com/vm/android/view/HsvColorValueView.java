/*
 * A square FrameLayout that paints a saturation/value plane for one hue into a cached bitmap, set
 * in from each edge by the thumb's radius, and places a thumb ImageView over it. Moves during a
 * touch, and the release, set saturation from x and value from y, then moveThumb places the thumb
 * at the matching point. onLayout repeats that placement after every layout pass. onMeasure makes
 * the size square and drops the cached bitmap when the inner size changes, and ensureBitmap builds
 * it again on the next draw or size query.
 */
package com.vm.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vm.android.gallerywp.lite.R;

public class HsvColorValueView extends FrameLayout {

	private ImageView thumbView;
	private OnValueChangeListener listener;
	private Drawable thumbDrawable;
	private Bitmap cachedBitmap;
	private Paint bitmapPaint;
	/**
	 * -1 until the first onMeasure. ensureBitmap falls back to it only when both the laid-out
	 * height and the measured height are 0.
	 */
	private int size;
	private float hue;
	private float saturation;
	private float value;
	private boolean touching;
	private Shader valueShader;
	private Shader saturationShader;

	public HsvColorValueView(Context context) {
		super(context);
		this.hue = 0;
		this.cachedBitmap = null;
		this.size = -1;
		this.saturation = 0;
		this.value = 1;
		this.touching = false;

		setupViews();
	}

	public HsvColorValueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.hue = 0;
		this.cachedBitmap = null;
		this.size = -1;
		this.saturation = 0;
		this.value = 1;
		this.touching = false;

		setupViews();
	}

	public HsvColorValueView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.hue = 0;
		this.cachedBitmap = null;
		this.size = -1;
		this.saturation = 0;
		this.value = 1;
		this.touching = false;

		setupViews();
	}

	private int subtractPadding(int size) {
		// Removes the thumb radius from both edges: a 300-pixel view with a 24-pixel-tall thumb
		// leaves 300 - 12*2 = 276 for the bitmap.
		return size - getThumbRadius() * 2;
	}

	private void setupViews() {
		thumbDrawable = getContext().getResources().getDrawable(R.drawable.color_selector);
		thumbView = new ImageView(getContext());
		thumbView.setImageDrawable(thumbDrawable);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(thumbDrawable.getIntrinsicWidth(),
				thumbDrawable.getIntrinsicHeight());
		addView(thumbView, layoutParams);
		setWillNotDraw(false);
	}

	private void updateFromPosition(int x, int y) {
		// x and y are already relative to the inset bitmap. Saturation and value are not clamped
		// here; moveThumb clamps only the thumb's position.
		saturation = x / (float) getBitmapSize();
		// Example: with a bitmap size of 276, x 69 and y 207 give saturation 0.25 and value 1 -
		// 0.75 = 0.25.
		value = 1.0f - y / (float) getBitmapSize();

		if (listener != null) {
			// OnValueChangeListener declares no callback to invoke
		}
		moveThumb();
	}

	private int getThumbRadius() {
		return (int) FloatMath.ceil(thumbDrawable.getIntrinsicHeight() / 2f);
	}

	private int getBitmapSize() {
		// Reads the size from the bitmap itself so touch math matches what is drawn. This needs a
		// positive size from layout, measure or onMeasure first.
		ensureBitmap();
		return cachedBitmap.getHeight();
	}

	private void ensureBitmap() {
		if (this.bitmapPaint == null) {
			bitmapPaint = new Paint();
		}

		// Tries the laid-out height, then the measured height, then the size stored by onMeasure.
		// Because the view is square, height serves as width.
		int bitmapWidth = getHeight();

		if (bitmapWidth <= 0) {
			bitmapWidth = getMeasuredHeight();
		}

		if (bitmapWidth <= 0) {
			bitmapWidth = this.size;
		}

		bitmapWidth = subtractPadding(bitmapWidth);

		if (cachedBitmap == null && bitmapWidth > 0) {
			// Create value gradient (vertical)
			valueShader = new LinearGradient(0, 0, 0, bitmapWidth, 0xFFFFFFFF, 0xFF000000, Shader.TileMode.CLAMP);
			int color = Color.HSVToColor(new float[] { hue, 1, 1 });
			saturationShader = new LinearGradient(0, 0, bitmapWidth, 0, 0xFFFFFFFF, color, Shader.TileMode.CLAMP);
			ComposeShader shader = new ComposeShader(valueShader, saturationShader, PorterDuff.Mode.MULTIPLY);
			bitmapPaint.setShader(shader);

			cachedBitmap = Bitmap.createBitmap(bitmapWidth, bitmapWidth, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(cachedBitmap);
			c.drawRect(0, 0, bitmapWidth, bitmapWidth, bitmapPaint);
		}
	}

	private void moveThumb() {
		int radius = getThumbRadius();
		// Centres the thumb using its laid-out height, while the bitmap's offset uses the
		// drawable's intrinsic height.
		int halfHeight = (int) FloatMath.ceil(thumbView.getHeight() / 2f);

		int satX = (int) (getBitmapSize() * saturation);
		int valY = (int) (getBitmapSize() * (1 - value));

		// Keeps the thumb over the bitmap when a touch past the edge left saturation or value out
		// of range. Example: saturation 1.2 on 276 gives 331, which is clamped to 276.
		satX = Math.max(0, Math.min(getBitmapSize(), satX));
		valY = Math.max(0, Math.min(getBitmapSize(), valY));

		int left = radius + satX - halfHeight;
		int top = radius + valY - halfHeight;

		thumbView.layout(left, top, left + thumbView.getWidth(), top + thumbView.getHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		ensureBitmap();
		// Drawn at (radius, radius) so the bitmap sits inside the margin that subtractPadding
		// removed.
		canvas.drawBitmap(cachedBitmap, getThumbRadius(), getThumbRadius(), bitmapPaint);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		moveThumb();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		size = Math.min(getMeasuredHeight(), getMeasuredWidth());
		// The smaller measured side is used for both dimensions, so the view is square.
		setMeasuredDimension(size, size);

		// A size change recycles the old bitmap's pixels and clears the cache, so ensureBitmap
		// builds one at the new size on its next call.
		if (cachedBitmap != null && cachedBitmap.getHeight() != subtractPadding(size)) {
			cachedBitmap.recycle();
			cachedBitmap = null;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean consumed = false;

		// DOWN only starts tracking. Values change on each move and on release, both turned into
		// bitmap-relative coordinates by subtracting the thumb radius.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touching = true;
			consumed = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			touching = false;
			consumed = true;
			updateFromPosition((int) event.getX() - getThumbRadius(), (int) event.getY() - getThumbRadius());
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && touching) {
			updateFromPosition((int) event.getX() - getThumbRadius(), (int) event.getY() - getThumbRadius());
			consumed = true;
		} else {
			consumed = super.onTouchEvent(event);
		}
		return consumed;
	}

}
