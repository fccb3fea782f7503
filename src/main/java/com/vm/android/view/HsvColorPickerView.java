/*
 * A fixed 200x240 view that draws, in coordinates moved so the point (100,100) becomes the origin,
 * a hue ring, a centre disc in the selected color and a horizontal bar below them. Touching the
 * ring picks a color by angle, and touching the bar blends the selected color toward one end of
 * the bar. Pressing the disc only toggles an outline until release. The color of selectedPaint is
 * the shared state: getColor and setColor read and write it, and onDraw rebuilds the bar's
 * gradient from it when gradientReady is set.
 */
package com.vm.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

public class HsvColorPickerView extends View implements ColorHolder {

	private int selectedColor = 0xFFFFFFFF;
	/**
	 * Seven stops for the SweepGradient. The first equals the last, so the ring closes without a
	 * seam, and the touch code indexes the same array.
	 */
	private final int[] hueColors = new int[] { 0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00,
			0xFFFF0000 };
	private int[] valueColors;
	private Paint wheelPaint;
	private Paint selectedPaint;
	private Paint valuePaint;
	private RectF wheelBounds;
	private RectF valueBounds;
	/**
	 * trackingCenter holds while a gesture that began inside the disc's 32-pixel radius goes on.
	 * highlighted says whether the finger is still inside that radius.
	 */
	private boolean trackingCenter;
	private boolean highlighted;
	/**
	 * Cleared after a bar pick, so the next draw leaves the bar's gradient as it was. onDraw sets
	 * it again at its end, so the draw after that centres the bar on the new color.
	 */
	private boolean gradientReady;
	private LinearGradient valueGradient;

	public HsvColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Centred at 0,0 because onDraw moves the canvas origin to the middle of the wheel before
		// drawing.
		SweepGradient hueShader = new SweepGradient(0, 0, hueColors, null);
		wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		wheelPaint.setShader(hueShader);
		wheelPaint.setStyle(Paint.Style.STROKE);
		wheelPaint.setStrokeWidth(35);
		selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		selectedPaint.setColor(selectedColor);
		selectedPaint.setStrokeWidth(5);
		valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		valuePaint.setStrokeWidth(10);

		// A stroke is centred on the oval's edge. Subtracting half of the 35-pixel width (100 -
		// 17.5 = 82.5) keeps the ring's outer edge at radius 100.
		float wheelRadius = 100 - wheelPaint.getStrokeWidth() * 0.5f;
		wheelBounds = new RectF(-wheelRadius, -wheelRadius, wheelRadius, wheelRadius);
		// In moved coordinates the bar spans x -100..100 and y 110..140, which is view y 210..240,
		// the bottom of the 240-pixel height.
		valueBounds = new RectF(-100, 110, 100, 140);

		valueColors = new int[] { 0xFF000000, selectedColor, 0xFFFFFFFF };
		updateGradient();
		gradientReady = true;
	}

	private static int interpolate(int from, int to, float progress) {
		// Blends one channel in a straight line: interpolate(0, 255, 0.25) = 0 + round(63.75) =
		// 64.
		return from + Math.round((to - from) * progress);
	}

	private void updateGradient() {
		valueGradient = new LinearGradient(valueBounds.left, 0, valueBounds.right, 0, valueColors, null,
				Shader.TileMode.CLAMP);
	}

	@Override
	public final int getColor() {
		return selectedPaint.getColor();
	}

	@Override
	public final void setColor(int color) {
		selectedPaint.setColor(color);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.translate(100, 100);

		int selectedColor = selectedPaint.getColor();

		if (gradientReady) {
			valueColors[1] = selectedColor;
			updateGradient();
			valuePaint.setShader(valueGradient);
		}

		canvas.drawOval(wheelBounds, wheelPaint);
		canvas.drawCircle(0, 0, 32, selectedPaint);
		canvas.drawRect(valueBounds, valuePaint);

		if (trackingCenter) {
			// The outline reuses selectedPaint as a stroke with lowered alpha. Fill style and the
			// saved color are then restored, because setAlpha changed the paint's color.
			selectedPaint.setStyle(Paint.Style.STROKE);
			if (highlighted) {
				selectedPaint.setAlpha(255);
			} else {
				selectedPaint.setAlpha(128);
			}
			canvas.drawCircle(0, 0, 32 + selectedPaint.getStrokeWidth(), selectedPaint);
			selectedPaint.setStyle(Paint.Style.FILL);
			selectedPaint.setColor(selectedColor);
		}

		gradientReady = true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs and always asks for 200x240, which the fixed offsets in
		// drawing and touch code assume.
		setMeasuredDimension(200, 240);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float offsetX = event.getX() - 100;
		float offsetY = event.getY() - 100;
		float distanceSq = offsetX * offsetX + offsetY * offsetY;
		float distance = FloatMath.sqrt(distanceSq);
		// 32 is the radius of the centre disc drawn in onDraw.
		boolean inCenter = distance <= 32;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			trackingCenter = inCenter;
			if (trackingCenter) {
				highlighted = true;
				invalidate();
				break;
			}
			// a press outside the center picks a color like a move does
		case MotionEvent.ACTION_MOVE:
			if (trackingCenter) {
				if (highlighted != inCenter) {
					highlighted = inCenter;
					invalidate();
				}
			} else if (offsetX >= valueBounds.left & offsetX <= valueBounds.right && offsetY >= valueBounds.top
					&& offsetY <= valueBounds.bottom) {
				int from;
				int to;
				float progress;

				// The left half blends valueColors[0] into the centre color, and the right half
				// blends the centre color into valueColors[2]. Example: offsetX -50 gives progress
				// 0.5 between the left end and the centre.
				if (offsetX < 0) {
					from = valueColors[0];
					to = valueColors[1];
					progress = (offsetX + 100) / 100;
				} else {
					from = valueColors[1];
					to = valueColors[2];
					progress = offsetX / 100;
				}

				updateGradient();

				int a = interpolate(Color.alpha(from), Color.alpha(to), progress);
				int r = interpolate(Color.red(from), Color.red(to), progress);
				int g = interpolate(Color.green(from), Color.green(to), progress);
				int b = interpolate(Color.blue(from), Color.blue(to), progress);
				selectedPaint.setColor(Color.argb(a, r, g, b));
				gradientReady = false;
				invalidate();
			} else if (offsetY <= 100) {
				// Any point with offsetY <= 100 that missed the disc and the bar picks a color by
				// angle alone. Its distance from the centre is not checked.
				float angle = (float) Math.atan2(offsetY, offsetX);
				// Dividing by a full turn in radians maps the atan2 result to -0.5..0.5, and
				// adding 1 to negative values gives 0..1. Example: -π/2 gives -0.25, which becomes
				// 0.75.
				float unit = angle / 6.283185f;
				if (unit < 0) {
					unit += 1;
				}

				int color;
				if (unit <= 0) {
					color = hueColors[0];
				} else if (unit >= 1) {
					color = hueColors[hueColors.length - 1];
				} else {
					// p spans 0..6 across the seven stops. unit 0.75 gives p 4.5, so i is 4 and
					// the fraction 0.5, halfway between stops 4 and 5. Because unit < 1 here, i is
					// at most 5 and i+1 stays in range.
					float p = unit * (hueColors.length - 1);
					int i = (int) p;
					p -= i;

					// now p is just the fractional part [0...1) and i is the
					// index
					int c0 = hueColors[i];
					int c1 = hueColors[i + 1];
					int a = interpolate(Color.alpha(c0), Color.alpha(c1), p);
					int r = interpolate(Color.red(c0), Color.red(c1), p);
					int g = interpolate(Color.green(c0), Color.green(c1), p);
					int b = interpolate(Color.blue(c0), Color.blue(c1), p);

					color = Color.argb(a, r, g, b);
				}

				selectedPaint.setColor(color);
				invalidate();
			}

			break;
		case MotionEvent.ACTION_UP:
			if (trackingCenter) {
				trackingCenter = false;
				invalidate();
			}
			break;
		}
		return true;
	}
}
