/*
 * Runs the live wallpaper. It sizes an AndEngine camera so the display's larger side maps to 1024,
 * builds the GalleryScene with the WallpaperScene effects layer, and reacts to preferences,
 * touches, offsets and pause/resume. A preference change or elapsed time passing switchInterval
 * both lead to requestNextImage. That method sends the next path and the image adjustment to
 * ImageProcessingService, but is skipped while the scene is mid-switch. The stored touch offset
 * steers both the camera and the scene's parallax targets, and the camera is realigned whenever
 * its size changes or a switch finishes.
 */
package com.vm.android.gallerywp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Messenger;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.vm.android.gallerywp.model.Direction;
import com.vm.android.gallerywp.model.WeatherSettings;
import com.vm.android.gallerywp.system.SmsListener;
import com.vm.android.gallerywp.util.FileCopier;
import com.vm.android.gallerywp.weather.FrameSetting;
import com.vm.android.gallerywp.weather.GalleryAnimations;
import com.vm.android.gallerywp.weather.WeatherEffectsSetting;
import com.vm.android.imgproc.ImageProcessingService;
import com.vm.android.imgproc.adjustment.ImageAdjustment;
import com.vm.android.weather.WeatherCondition;
import com.vm.android.weather.WeatherListener;
import com.vm.android.weather.WeatherObserver;
import com.vm.android.weather.WorldWeatherOnline;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.ui.c;
import org.andengine.ui.d;

public class GalleryWallpaperService extends BaseLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener, WeatherListener, SwitchListener,
		SmsListener {

	private ImageAdjustment imageAdjustment;
	/**
	 * Factor from computeSurfaceSize that maps the larger side to 1024; raw touch positions are
	 * multiplied by it.
	 */
	private float scale = 1.0f;
	private org.andengine.b.a.a_2 camera;
	private boolean followTouch = true;
	/**
	 * Last x from the offsets callback; the camera position and GalleryScene's parallax targets
	 * both use it.
	 */
	private float touchOffset = 0.0f;
	private List imagePaths = new ArrayList();
	String lastImagePath = null;
	/**
	 * Milliseconds between automatic switches, 15 minutes by default, replaced by the
	 * switch_frequency preference.
	 */
	private int switchInterval = 15 * 1000 * 60;
	/**
	 * Index of the last requested path; -1 makes the next request start at 0.
	 */
	private int imageIndex = -1;
	private long elapsedTime = 0L;
	/**
	 * Start of the last pause in milliseconds, or 0 when there is none to count.
	 */
	private long pauseTime = 0L;
	WeatherObserver weatherObserver;
	private WeatherEffectsSetting weatherEffect = WeatherEffectsSetting.
			getDefault();
	Handler handler = new MessageHandler(this);
	TextureManager textureManager = new TextureManager(this);
	GalleryScene scene = new GalleryScene(this, this);
	private WallpaperScene effectsLayer = new WallpaperScene(this);

	/**
	 * For example, 720×1280 gives scale 0.8 and {576, 1024}, while 1280×720 gives {1024, 576}. A
	 * square surface takes the second branch, and the field scale is overwritten on every call.
	 */
	private float[] computeSurfaceSize(float width, float height) {
		if (width < height) {
			scale = 1024.0f / height;
			return new float[]{scale * width, 1024.0f};
		} else {
			scale = 1024.0f / width;
			return new float[]{1024.0f, scale * height};
		}
	}

	/**
	 * The camera is created on first use and afterwards gets the new size through its a. The scene
	 * is adjusted before updateCamera because adjustScene updates the width that getSceneWidth
	 * returns.
	 */
	private org.andengine.b.a.a_2 resizeCamera(float[] surfaceSize) {
		if (camera == null) {
			camera = new org.andengine.b.a.a_2(surfaceSize[0], surfaceSize[1]);
		} else {
			camera.a(0.0f, 0.0f, surfaceSize[0], surfaceSize[1]);
		}
		scene.adjustScene(camera);
		effectsLayer.layoutSprites(camera);
		updateCamera();
		return camera;
	}

	/**
	 * Path of the file "last" inside the app-private "gallerywp-internal" directory.
	 */
	final String getLastImagePath() {
		File root = getDir("gallerywp-internal", Context.MODE_PRIVATE);
		return new File(root, "last").getAbsolutePath();
	}

	final void requestNextImage() {
		if ((scene == null) || !scene.isSwitching()) {
			Log.i("GalleryWallpaper", "-------------- WallpaperService: request next image --------------");
			synchronized (imagePaths) {
				if ((imagePaths != null) && (imagePaths.size() > 0) && (imageAdjustment != null)) {
					imageIndex++;
					// A single-image list stops here, so after each reset to -1 that image is
					// requested once: index 0 is sent, and the next call wraps and returns.
					if (imageIndex >= imagePaths.size()) {
						imageIndex = 0;
						//-- don't switch if single image
						if (imagePaths.size() < 2)
							return;
					}

					Intent service = new Intent(this, ImageProcessingService.class);
					service.putExtra("image_path", (String) imagePaths.get(imageIndex));
					service.putExtra("image_adjustment", imageAdjustment.toJson());
					// The Messenger wraps handler so the started service can send messages back to
					// it.
					service.putExtra("messenger", new Messenger(handler));

					// startService returns null when the service cannot be found. The index steps
					// back so the retry posted for two seconds later asks for the same path.
					if (startService(service) == null) {
						Log.w("GalleryWallpaper", "WallpaperService: couldn't start the service");
						imageIndex--;
						handler.postDelayed(new RetryRequestRunnable(this), 2000L);
					}
				}
				return;
			}
		}
		Log.i("GalleryWallpaper", "WallpaperService: skip request next image, scene still in switch");
	}

	void addElapsedTime(long time) {
		// Crossing switchInterval resets the count to 0, dropping any surplus, and requests one
		// image. For example, a 16-minute pause under the 15-minute default causes one request.
		elapsedTime += time;
		if (elapsedTime > switchInterval) {
			elapsedTime = 0L;
			requestNextImage();
		}
	}

	/**
	 * Each call starts a new thread running ImageSetRunnable with the path; null is passed when no
	 * images are selected.
	 */
	void loadImageInBackground(String imagePath) {
		ImageSetRunnable task = new ImageSetRunnable(this, imagePath);
		new Thread(task).start();
	}

	void scheduleDelayedTask() {
		handler.postDelayed(new ReloadRunnable(this), 3000L);
	}

	void initialize() {
		Log.i("GalleryWallpaper", "WallpaperService: init");
		weatherObserver = new WorldWeatherOnline(getApplicationContext());
		weatherObserver.addListener(this);
		SharedPreferences sharedPreferences = getSharedPreferences("com.vm.android.gallerywp.lite", Context.MODE_PRIVATE);
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
		// apply the stored settings once on start
		if (sharedPreferences.contains("switch_frequency")) {
			onSharedPreferenceChanged(sharedPreferences, "switch_frequency");
		}
		if (sharedPreferences.contains("switch_animation")) {
			onSharedPreferenceChanged(sharedPreferences, "switch_animation");
		}
		if (sharedPreferences.contains("frame")) {
			onSharedPreferenceChanged(sharedPreferences, "frame");
		}
		if (sharedPreferences.contains("weather_forecast")) {
			onSharedPreferenceChanged(sharedPreferences, "weather_forecast");
		}
		if (sharedPreferences.contains("weather_effects")) {
			onSharedPreferenceChanged(sharedPreferences, "weather_effects");
		}
		// Animation settings are applied before any image is loaded or shown.
		scene.setAnimationSettings(GalleryAnimations.load(this));
		if (sharedPreferences.contains("selected_images")) {
			onSharedPreferenceChanged(sharedPreferences, "selected_images");
		} else {
			// Without a stored list, loadImage(null) loads the default drawable on this thread and
			// the scene shows it without ImageProcessingService.
			textureManager.loadImage(null);
			scene.showNextImage();
		}
	}

	private float getSceneWidth() {
		if (scene != null) {
			return scene.getCurrentWidth();
		}
		return 1024.0f;
	}

	private void updateCamera() {
		if (camera != null) {
			if (followTouch) {
				updateCameraOffset();
			} else {
				// When touch following is off, the first value is fixed at half the scene width
				// and the camera's i value is kept.
				camera.a(getSceneWidth() / 2.0f, camera.i());
			}
		}
	}

	@Override
	public final void onSwitchFinished() {
		updateCamera();
	}

	@Override
	protected final void a(float x, float y, float stepX, float stepY,
			int pixelsX, int pixelsY) {
		super.a(x, y, stepX, stepY, pixelsX, pixelsY);
		// Stored even when following is off, because GalleryScene's parallax targets read it.
		touchOffset = x;
		if (followTouch && (camera != null)) {
			updateCameraOffset();
		}
	}

	/**
	 * Spreads the scene's extra width over touchOffset. For example, width 1536, camera f 576 and
	 * touchOffset 0.5 give (1536 - 576) × 0.5 = 480, plus 288, so camera a receives 768.
	 */
	private void updateCameraOffset() {
		float offset = (getSceneWidth() - camera.f()) * touchOffset;
		camera.a(offset + (camera.f() / 2.0f), camera.i());
	}

	@Override
	protected final void a(int x, int y) {
		super.a(x, y);
		// Multiplies the raw touch by scale and adds camera b and d; for example, scale 0.8 and x
		// 100 give 80 plus camera b.
		scene.moveSpider(camera.b() + (x * scale), camera.d() + (y * scale));
	}

	@Override
	public final void a(org.andengine.opengl.util.e pgl, int width, int height) {
		Log.i("GalleryWallpaper", "WallpaperService: onSurfaceChanged: " + width + ", " + height);
		super.a(pgl, width, height);
		// Recomputes scale and the surface size from the new pixels, then resizes the camera, the
		// scene and the effects layer.
		resizeCamera(computeSurfaceSize(width, height));
	}

	@Override
	public final void a(org.andengine.ui.b resourcesCreatedCallback) {
		Log.i("GalleryWallpaper", "WallpaperService: onCreateResources");
		// Weather textures are loaded before the callback reports that the resources exist.
		textureManager.loadWeatherTextures();
		resourcesCreatedCallback.a();
	}

	@Override
	public final void a(c pSceneCreatedCallback) {
		Log.i("GalleryWallpaper", "WallpaperService: onCreateScene");
		// The update handler is registered and the effects layer is given the camera before the
		// layer is attached and the scene is handed back.
		scene.a(new UpdateHandlerListener(this));
		effectsLayer.c(camera);
		effectsLayer.B();
		scene.a(effectsLayer);
		pSceneCreatedCallback.a(scene);
	}

	@Override
	public final void a(d pOnPopulateSceneCallback) {
		Log.i("GalleryWallpaper", "WallpaperService: onPopulateScene");
		// InitializeRunnable is posted to handler instead of being run here, and the callback is
		// invoked right away.
		handler.post(new InitializeRunnable(this));
		pOnPopulateSceneCallback.a();
	}

	@Override
	protected final void b() {
		Log.i("GalleryWallpaper", "WallpaperService: onResume");
		super.b();
		// Paused time counts toward the switch interval, so an interval that ran out during the
		// pause triggers a request on resume. Math.max drops a negative gap if the clock moved
		// back, and resetting to 0 marks the pause as counted.
		if (pauseTime > 0L) {
			addElapsedTime(Math.max(0L, System.currentTimeMillis() - pauseTime));
			pauseTime = 0L;
		}
	}

	@Override
	public final void c() {
		super.c();
	}

	@Override
	public final synchronized void d() {
		Log.i("GalleryWallpaper", "WallpaperService: onResumeGame");
		super.d();
	}

	@Override
	protected final void e() {
		Log.i("GalleryWallpaper", "WallpaperService: onPause");
		pauseTime = System.currentTimeMillis();
		super.e();
	}

	@Override
	public final org.andengine.b.c.b f() {
		Log.i("GalleryWallpaper", "WallpaperService: onCreateEngineOptions");
		// On the first call there is no camera, so getSurfaceSize measures the default display
		// before resizeCamera creates it.
		return new org.andengine.b.c.b(
				new org.andengine.b.c.a.b(),
				resizeCamera(getSurfaceSize()));
	}

	public final float[] getSurfaceSize() {
		// Once the camera exists its f and g are returned; otherwise the display size is
		// converted, which also sets scale.
		if (camera != null) {
			return new float[] {camera.f(), camera.g()};
		}
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).
				getDefaultDisplay();
		return computeSurfaceSize(display.getWidth(), display.getHeight());
	}

	public final float getTouchOffset() {
		return touchOffset;
	}

	public final org.andengine.b.a.a_2 getCamera() {
		return camera;
	}

	public final TextureManager getTextureManager() {
		return textureManager;
	}

	@Override
	public void onDestroy() {
		// When set, the last image file is copied to the internal "last" path.
		if (lastImagePath != null) {
			FileCopier.copyFile(lastImagePath, getLastImagePath());
		}
		weatherObserver.removeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// The list is a colon-separated string, so "a:b" gives two paths. The image adjustment is
		// re-read whenever either key changes.
		if ("selected_images".equals(key) || "image_adjustment".equals(key)) {
			String images = sharedPreferences.getString("selected_images", "");
			Log.i("GalleryWallpaper", "WallpaperService: selected images: " + images);
			boolean requestNext = false;
			synchronized (imagePaths) {
				imagePaths.clear();
				// An empty string (no images selected) leaves the list empty; splitting it would
				// yield one empty path.
				if (images.length() > 0) {
					Collections.addAll(imagePaths, images.split(":"));
				}
				imageAdjustment = ImageAdjustment.fromJson(
						sharedPreferences.getString("image_adjustment", ""));
				Log.i("GalleryWallpaper", "WallpaperService: images count: " + imagePaths.size());
				if (imagePaths.size() > 0) {
					// A non-empty new list restarts at its first image.
					imageIndex = -1;
					requestNext = true;
				}
			}
			// Runs after leaving the lock; requestNextImage takes the imagePaths lock itself.
			if (requestNext) {
				requestNextImage();
			} else {
				// With no images, a null path loads and shows the default drawable.
				loadImageInBackground(null);
			}
		} else if ("switch_frequency".equals(key)) {
			// The current interval is kept when the key has no value.
			switchInterval = sharedPreferences.getInt("switch_frequency", switchInterval);
		} else if ("switch_animation".equals(key)) {
			scene.setSwitchDirection(Direction.fromName(sharedPreferences.
					getString("switch_animation", null)));
		} else if ("frame".equals(key)) {
			effectsLayer.setFrameSetting(FrameSetting.fromJson(
					sharedPreferences.getString("frame", null)));
		} else if ("animations_changed".equals(key)) {
			scene.setAnimationSettings(GalleryAnimations.load(this));
		} else if ("weather_effects".equals(key)) {
			weatherEffect = WeatherEffectsSetting.parse(
					sharedPreferences.getString("weather_effects", null));

			Log.i("GalleryWallpaper", "WallpaperService: applying weather effects setting");
			// Sun and Rain force a fixed condition on the effects layer; any other setting only
			// refreshes it.
			if (WeatherEffectsSetting.Sun.equals(weatherEffect)) {
				effectsLayer.applyWeather(new WeatherSettings(WeatherCondition.Clear));
			} else if (WeatherEffectsSetting.Rain.equals(weatherEffect)) {
				effectsLayer.applyWeather(new WeatherSettings(WeatherCondition.Rain));
			} else {
				effectsLayer.refresh();
			}
		}
	}
}
