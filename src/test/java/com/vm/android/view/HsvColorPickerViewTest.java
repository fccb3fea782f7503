/*
 * Drives the HSV colour picker views with synthetic touches on views measured and laid out by
 * hand, then reads back the picked colour, rendered pixels or child positions. The picker comes
 * from the bubbles dialog layout, while the hue, alpha and value selectors are built directly.
 */
package com.vm.android.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vm.android.gallerywp.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HsvColorPickerViewTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static void touch(View view, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// Each event goes back to the pool once dispatched.
		event.recycle();
	}

	private static void tap(View view, int x, int y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Exact measure specs force the given size, and layout at the origin makes touch coordinates
	 * equal view coordinates.
	 */
	private static <T extends View> T layOut(T view, int width, int height) {
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		return view;
	}

	@Test
	public void picksFromTheWheelAndTheValueBar() {
		View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_bubbles, null);
		HsvColorPickerView picker = layOut((HsvColorPickerView) dialog.findViewById(R.id.colorPicker), 200, 240);
		Bitmap screen = Bitmap.createBitmap(200, 240, Bitmap.Config.ARGB_8888);

		// the left of the wheel is cyan, and the centre disc shows it
		tap(picker, 18, 100);
		assertEquals(0xFF00FFFF, picker.getColor());
		picker.draw(new Canvas(screen));
		// Drawing after the pick must paint the picked colour at 100, 100.
		assertEquals(0xFF00FFFF, screen.getPixel(100, 100));
		// releasing on the disc keeps the pick
		tap(picker, 100, 100);
		assertEquals(0xFF00FFFF, picker.getColor());

		// the bar runs black, picked colour, white: a quarter along is half way to black
		tap(picker, 50, 225);
		// x 50 of 200 is a quarter along; half of cyan's 0xFF is 0x80, giving 0xFF008080.
		assertEquals(0xFF008080, picker.getColor());
		picker.draw(new Canvas(screen));
		// it keeps running through the wheel's colour, not the shade just taken from it
		tap(picker, 150, 225);
		// x 150 is three quarters, half way from cyan to white, so red rises to 0x80 while green
		// and blue stay 0xFF; starting from 0xFF008080 would give another colour.
		assertEquals(0xFF80FFFF, picker.getColor());
	}

	@Test
	public void selectorsFollowADrag() {
		ViewGroup hue = layOut(new HsvHueSelectorView(context), 40, 300);
		ViewGroup alpha = layOut(new HsvAlphaSelectorView(context), 40, 300);
		for (ViewGroup strip : new ViewGroup[] { hue, alpha }) {
			View selector = strip.getChildAt(0);
			touch(strip, MotionEvent.ACTION_DOWN, 20, 100);
			// The selector's centre must sit within 2 px of the finger.
			assertEquals(100, (selector.getTop() + selector.getBottom()) / 2, 2);
			touch(strip, MotionEvent.ACTION_MOVE, 20, 200);
			assertEquals(200, (selector.getTop() + selector.getBottom()) / 2, 2);
		}

		// the field is inset by the thumb's radius; the thumb's centre stays under the finger
		ViewGroup field = layOut(new HsvColorValueView(context), 216, 216);
		View thumb = field.getChildAt(0);
		// radius is half the thumb height rounded up, and side is the field's width left once both
		// insets are removed.
		int radius = (thumb.getHeight() + 1) / 2, side = 216 - 2 * radius;
		touch(field, MotionEvent.ACTION_DOWN, radius, radius);
		// Moves to the middle across and a quarter down, then to the far corner.
		for (int[] finger : new int[][] { { radius + side / 2, radius + side / 4 }, { radius + side, radius + side } }) {
			touch(field, MotionEvent.ACTION_MOVE, finger[0], finger[1]);
			// The thumb's centre stays within 1 px of the finger on both axes.
			assertEquals(finger[0], (thumb.getLeft() + thumb.getRight()) / 2, 1);
			assertEquals(finger[1], (thumb.getTop() + thumb.getBottom()) / 2, 1);
		}
	}
}
