package com.vm.android.gallerywp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app here, under Robolectric: -Dscreen=StartActivity (any activity of the app) lays the
 * screen out at a phone size, saves target/SCREEN.png and prints its texts; -Dscreen=wallpaper runs
 * the wallpaper for -Dseconds and prints its scene. Kept out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Run {

	@Test
	public void run() throws Exception {
		String screen = System.getProperty("screen", "StartActivity");
		if ("wallpaper".equals(screen)) {
			runWallpaper(Integer.parseInt(System.getProperty("seconds", "5")));
			return;
		}
		String pkg = "GalleryWallpaperSettings".equals(screen) ? "com.vm.android.gallerywp."
				: "com.vm.android.gallerywp.launcher.";
		Class<? extends Activity> cls = Class.forName(pkg + screen).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, new Intent()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			System.out.println(screen + " started " + next.getComponent().getClassName());
		}
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String file = "target/" + screen + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(screen + ": " + file);
		printTexts(root, "  ");
	}

	private static void printTexts(View view, String indent) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}

	private void runWallpaper(int seconds) throws Exception {
		// filled once the engine stand-in is in
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
