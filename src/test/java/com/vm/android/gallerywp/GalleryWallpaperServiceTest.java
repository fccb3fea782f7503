/*
 * Drives GalleryWallpaperService under Robolectric through a created, sized and visible engine,
 * and plays the host's part. It takes the ImageProcessingService request the wallpaper started,
 * runs that service itself, and polls the main looper until the scene gains a new sprite. Tests
 * change preferences mid-run and read the scene, camera and private effects layer. Switch timing
 * runs on the looper clock through idleFor, while hidden time and loading run on the wall clock,
 * hence the real sleeps.
 */
package com.vm.android.gallerywp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

import com.vm.android.gallerywp.model.AnimationType;
import com.vm.android.gallerywp.model.WalkingCreature;
import com.vm.android.gallerywp.weather.GalleryAnimations;
import com.vm.android.imgproc.ImageProcessingService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.c.c_2;
import org.andengine.c.e.e;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryWallpaperServiceTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("com.vm.android.gallerywp.lite", 0);
	private GalleryWallpaperService service;
	private WallpaperService.Engine engine;

	/** Starts the wallpaper on a 720x1280 surface (camera 576x1024) and runs its initialisation. */
	private void start() {
		service = Robolectric.setupService(GalleryWallpaperService.class);
		engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 1, 720, 1280);
		engine.onVisibilityChanged(true);
		shadowOf(getMainLooper()).idle();
	}

	private static void idleFor(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private String png(String name, int width, int height) throws Exception {
		File file = dir.newFile(name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/** The newest image sprite of the scene. */
	private e image() {
		e image = null;
		for (int i = 0; i < service.scene.t(); i++) {
			// The exact class match skips subclasses of e, and later children win, so this returns
			// the last plain e sprite, or null when there is none.
			if (service.scene.b(i).getClass() == e.class) {
				image = (e) service.scene.b(i);
			}
		}
		return image;
	}

	/** Runs the ImageProcessingService request the wallpaper recorded, until the image it replies with shows. */
	private String process() throws Exception {
		// Consumes one started request; any further request stays queued for the next call.
		Intent request = shadowOf(app).getNextStartedService();
		assertNotNull("no image requested", request);
		e before = image();
		Robolectric.buildService(ImageProcessingService.class, request).create().startCommand(0, 1);
		// Identity check against the sprite from before the request; up to 1000 rounds of 10 ms,
		// about ten seconds, let the loading finish outside the looper.
		for (int i = 0; i < 1000 && image() == before; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		return request.getStringExtra("image_path");
	}

	private static List<String> names(c_2 layer) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < layer.t(); i++) {
			names.add(layer.b(i).getClass().getSimpleName());
		}
		Collections.sort(names);
		return names;
	}

	private WalkingCreature spider() {
		for (int i = 0; i < service.scene.t(); i++) {
			if (service.scene.b(i) instanceof WalkingCreature) {
				return (WalkingCreature) service.scene.b(i);
			}
		}
		return null;
	}

	@Test
	public void showsDefaultImageThenTheProcessedSelectedImage() throws Exception {
		start();
		assertNull(shadowOf(app).getNextStartedService());
		// default_image is square: fitted to the camera's height
		assertEquals(1024f, image().C(), 0f);
		assertEquals(1024f, image().B(), 0f);

		String a = png("a.png", 300, 600);
		prefs.edit().putString("selected_images", a + ":" + png("b.png", 200, 400)).commit();
		assertEquals(a, process());
		// taller than the display, so the service scaled it into its cache
		assertTrue(service.lastImagePath, service.lastImagePath.contains("/gallerywp/"));
		// The 300x600 image keeps its 1:2 proportion after scaling, so B over C is 0.5.
		assertEquals(0.5f, image().B() / image().C(), 0f);

		// no images selected: nothing to process, the default image shows again
		prefs.edit().putString("selected_images", "").commit();
		// Polls until B equals C, which the square default image brings back.
		for (int i = 0; i < 1000 && image().B() != image().C(); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals(1024f, image().B(), 0f);
	}

	@Test
	public void switchesAfterTheIntervalSlidingFromTheStoredDirection() throws Exception {
		String a = png("a.png", 300, 600);
		String b = png("b.png", 200, 400);
		prefs.edit().putString("selected_images", a + ":" + b).putInt("switch_frequency", 1000)
				.putString("switch_animation", "Left").commit();
		start();
		process();
		// 900 ms of looper time is below the 1000 ms interval, so no request has been made yet.
		idleFor(900);
		assertNull(shadowOf(app).getNextStartedService());
		// hidden time counts; it is read from the wall clock, the ticks from the looper's
		engine.onVisibilityChanged(false);
		Thread.sleep(200);
		engine.onVisibilityChanged(true);
		// 900 looper ms plus at least 200 wall-clock ms passes 1000, so b is requested next.
		assertEquals(b, process());
		e sprite = image();
		float start = sprite.k();
		assertTrue(start >= service.getCamera().f());
		// A 20 s interval keeps another switch from starting during the slide checks below.
		prefs.edit().putInt("switch_frequency", 20000).commit();
		idleFor(3000);
		assertTrue(sprite.k() > 0f && sprite.k() < start);
		idleFor(3000);
		// The slide, which started at or beyond camera f(), reaches 0 within 6000 ms of looper
		// time.
		assertEquals(0f, sprite.k(), 0f);

		prefs.edit().putString("switch_animation", "Up").commit();
		// The 6000 ms already spent plus 14100 passes 20000 ms, so the next switch is due.
		idleFor(14100);
		assertEquals(a, process());
		sprite = image();
		// The target l() is half of camera g() minus the sprite's C().
		float target = (service.getCamera().g() - sprite.C()) / 2f;
		start = sprite.l();
		assertTrue(start >= service.getCamera().g());
		idleFor(3000);
		assertTrue(sprite.l() > target && sprite.l() < start);
		idleFor(6000);
		assertEquals(target, sprite.l(), 0f);

		prefs.edit().putString("switch_animation", "Center").commit();
		// 3000 plus 6000 plus 11100 again passes 20000 ms.
		idleFor(11100);
		assertEquals(b, process());
		// Center starts no slide, and 20 ms later only one plain e sprite is left.
		assertFalse(service.scene.isSwitching());
		idleFor(20);
		assertEquals(1, Collections.frequency(names(service.scene), "e"));
	}

	@Test
	public void followsTheOffsetAndAppliesSettingsLive() {
		start();
		// Pixel offset -224 with x offset 0.5 and step 0.25; (1024 - 576) / 2 is 224.
		engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, -224, 0);
		// halfway across the 1024 wide image seen through the 576 wide camera
		assertEquals(224f, service.getCamera().b(), 0f);

		c_2 effects = ReflectionHelpers.getField(service, "effectsLayer");
		prefs.edit().putString("weather_effects", "Sun").commit();
		idleFor(20);
		// Each preference change takes effect after a 20 ms idle, with no restart of the engine.
		assertEquals(List.of("BugSprite"), names(effects));
		prefs.edit().putString("weather_effects", "Rain").commit();
		idleFor(20);
		// rain particles, clouds and the wet overlay
		assertEquals(List.of("ParticleLayer", "WeatherSprite", "e"), names(effects));
		prefs.edit().putString("frame", "{\"frame_index\":0,\"enabled\":true}").commit();
		// With the frame enabled, turning weather off leaves one e child, which disabling the
		// frame then removes.
		prefs.edit().putString("weather_effects", "Off").commit();
		idleFor(20);
		assertEquals(List.of("e"), names(effects));
		prefs.edit().putString("frame", "{\"frame_index\":0,\"enabled\":false}").commit();
		idleFor(20);
		assertEquals(List.of(), names(effects));

		GalleryAnimations animations = GalleryAnimations.load(app);
		animations.getAnimation(AnimationType.Spider).setEnabled(true);
		animations.save(app);
		WalkingCreature spider = spider();
		float x = spider.k();
		idleFor(1000);
		float walked = spider.k() - x;
		assertTrue(walked > 0f);
		org.andengine.b.a.a_2 camera = service.getCamera();
		// Converts scene distances into surface pixels for the tap, using camera f() over the 720
		// pixel surface width.
		float scale = camera.f() / 720f;
		// Taps the spider's point k()+o(), l()+p(), taken relative to camera b() and d().
		engine.onCommand("android.wallpaper.tap", (int) ((spider.k() + spider.o() - camera.b()) / scale),
				(int) ((spider.l() + spider.p() - camera.d()) / scale), 0, null, false);
		x = spider.k();
		idleFor(1000);
		// After the tap, the spider covers more than twice the distance it walked in the untouched
		// second.
		assertTrue(spider.k() - x > 2 * walked);

		animations.getAnimation(AnimationType.Spider).setEnabled(false);
		animations.save(app);
		idleFor(20);
		assertNull(spider());
	}

	@Test
	public void showsTheLastImageWhenAnImageIsUnavailable() throws Exception {
		prefs.edit().putString("selected_images", png("a.png", 300, 600)).commit();
		start();
		process();
		String shown = service.lastImagePath;
		// its folder is gone too (the host's decoder creates a missing file in an existing folder)
		prefs.edit().putString("selected_images", dir.getRoot() + "/gone/a.png").commit();
		shadowOf(app).getNextStartedService(); // the old wallpaper's request, left unrun
		service.onDestroy();
		// After onDestroy, getLastImagePath must name a file of the same length as the one shown,
		// so the image outlives the service.
		assertEquals(new File(shown).length(), new File(service.getLastImagePath()).length());

		start();
		// The selected path is unreadable, yet the restarted wallpaper still shows a 1:2 image.
		process();
		// the copy of a.png, not default_image
		assertEquals(0.5f, image().B() / image().C(), 0f);
	}
}
