/*
 * A single test entry point that branches on the screen system property. For an activity, it sets
 * the activity up, runs the looper and reports any activity it started. It then lays the decor
 * view out at exactly 720x1280, draws it into a bitmap written as PNG, and walks the view tree for
 * texts. For the wallpaper, it replays the host loop in 16 ms ticks, running each processing
 * request as it appears, then dumps the scene and the effects layer.
 */
package com.vm.android.gallerywp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vm.android.imgproc.ImageProcessingService;

import java.io.FileOutputStream;
import java.time.Duration;

import org.andengine.c.c_2;
import org.andengine.c.e.e;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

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
			// Seconds default to 5; a value that is not an integer makes parseInt throw and fails
			// the run.
			runWallpaper(Integer.parseInt(System.getProperty("seconds", "5")));
			return;
		}
		// GalleryWallpaperSettings sits in the base package; every other screen name is looked up
		// in the launcher package.
		String pkg = "GalleryWallpaperSettings".equals(screen) ? "com.vm.android.gallerywp."
				: "com.vm.android.gallerywp.launcher.";
		// An unknown name fails with ClassNotFoundException, and a class that is not an Activity
		// fails with ClassCastException from asSubclass.
		Class<? extends Activity> cls = Class.forName(pkg + screen).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, new Intent()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Only the first activity the screen started is reported.
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			System.out.println(screen + " started " + next.getComponent().getClassName());
		}
		View root = activity.getWindow().getDecorView();
		// 720x1280 is the 360x640 dp of the qualifiers at xhdpi's density of 2.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory; the target folder must already exist, or
		// the stream fails to open.
		String file = "target/" + screen + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(screen + ": " + file);
		printTexts(root, "  ");
	}

	private static void printTexts(View view, String indent) {
		// GONE and INVISIBLE views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// The same indent goes down every level, so the printed list is flat.
				printTexts(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}

	/**
	 * Starts the wallpaper as Android would (-Dimages=/a.png:/b.png stored as "selected_images"
	 * first), plays the host's part of running the ImageProcessingService requests it makes, idles
	 * in step with the wall clock for the given seconds, then prints its scene and effects layer.
	 */
	private void runWallpaper(int seconds) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		if (System.getProperty("images") != null) {
			app.getSharedPreferences("com.vm.android.gallerywp.lite", 0).edit()
					.putString("selected_images", System.getProperty("images")).commit();
		}
		GalleryWallpaperService service = Robolectric.setupService(GalleryWallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 720, 1280);
		engine.onVisibilityChanged(true);
		// Each tick stands for 16 ms, so 5 seconds make 313 ticks (0 to 4992).
		for (long ms = 0; ms < seconds * 1000L; ms += 16) {
			// Drains every request queued since the last tick before sleeping.
			for (Intent request; (request = shadowOf(app).getNextStartedService()) != null;) {
				System.out.println("processing " + request.getStringExtra("image_path"));
				Robolectric.buildService(ImageProcessingService.class, request).create().startCommand(0, 1);
			}
			// the service and the image loading run on their own threads, in real time
			Thread.sleep(16);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		printEntities("scene", service.scene);
		printEntities("effects", ReflectionHelpers.getField(service, "effectsLayer"));
	}

	private static void printEntities(String title, c_2 layer) {
		System.out.println(title + " (" + layer.getClass().getSimpleName() + "):");
		for (int i = 0; i < layer.t(); i++) {
			c_2 entity = layer.b(i);
			// Size is printed only for e entities, and children only when there are any.
			String size = entity instanceof e ? String.format(" size %.0fx%.0f", ((e) entity).B(), ((e) entity).C()) : "";
			String children = entity.t() > 0 ? ", " + entity.t() + " children" : "";
			System.out.printf("  %s at (%.0f, %.0f)%s%s%n", entity.getClass().getSimpleName(), entity.k(), entity.l(), size, children);
		}
	}
}
