package com.vm.android.gallerywp;

import android.content.res.TypedArray;

import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.model.BugSprite;
import com.vm.android.gallerywp.model.ParticleLayer;
import com.vm.android.gallerywp.model.WeatherSettings;
import com.vm.android.gallerywp.model.WeatherSprite;
import com.vm.android.gallerywp.util.StatusBarUtils;
import com.vm.android.gallerywp.weather.FrameSetting;
import com.vm.android.weather.WeatherCondition;

import org.andengine.c.c_2;
import org.andengine.c.e.e;

public final class WallpaperScene extends org.andengine.c.c.a_2 {

	private GalleryWallpaperService service;

	private FrameSetting alignment = new FrameSetting();
	/**
	 * Holds the resource id read from R.array.frame_ids, not the array position; -1 means there is
	 * no frame sprite.
	 */
	private int frameIndex = -1;

	private boolean paused = false;

	private e cloudSprite;
	private e sunSprite;

	private BugSprite bugSprite;
	private ParticleLayer bubbleSprite;

	private WeatherSprite weatherSprite;

	public WallpaperScene(GalleryWallpaperService service) {
		this.service = service;
	}

	/**
	 * Null sprites are skipped. Both branches subtract the status bar height from g(); the second
	 * swaps the f() and g() arguments to h and i.
	 */
	private void layoutSprite(e sprite, org.andengine.b.a.a_2 camera) {
		if (sprite != null) {
			int statusBarHeight = StatusBarUtils.getStatusBarHeight(service);

			if (camera.f() < camera.g()) {
				sprite.h(camera.f());
				sprite.i(camera.g() - statusBarHeight);
				sprite.e(0);
				sprite.a_(0, statusBarHeight);
			} else {
				sprite.h(camera.g() - statusBarHeight);
				sprite.i(camera.f());
				sprite.e(-90);
				sprite.a_(0, camera.g());
			}
		}
	}

	/**
	 * Removal is queued on the engine through RemoveEntitiesRunnable, which skips nulls, so
	 * callers may pass sprites that were never created.
	 */
	private void detachAll(final c_2... entities) {
		service.getEngine().a(new RemoveEntitiesRunnable(this, entities));
	}

	private void updateFrame() {
		int targetFrameIndex = -1;
		if (!alignment.isEnabled()) {
			targetFrameIndex = -1;
		} else {
			TypedArray frameIds = service.getResources().obtainTypedArray(R.array.frame_ids);
			// A frame position beyond the array, or an entry without a resource, means no frame.
			if (alignment.getFrameIndex() >= frameIds.length()) {
				targetFrameIndex = -1;
			} else {
				targetFrameIndex = frameIds.getResourceId(alignment.getFrameIndex(), -1);
			}
			frameIds.recycle();
		}
		if (targetFrameIndex < 0) {
			if (cloudSprite != null) {
				detachAll(cloudSprite);

				frameIndex = -1;
				cloudSprite = null;
			}
		} else {
			// The sprite is rebuilt only when the resource id changes; repeat calls keep the
			// existing one.
			if (frameIndex != targetFrameIndex) {
				frameIndex = targetFrameIndex;

				TextureManager textureManager = service.getTextureManager();
				textureManager.setFrame(frameIndex);

				if (cloudSprite != null) {
					detachAll(cloudSprite);
				}
				cloudSprite = new e(0, 0, textureManager.getFrameRegion(), service.getVertexBufferManager());

				cloudSprite.n();
				cloudSprite.a(100);

				layoutSprite(cloudSprite, service.getCamera());

				attachIfAllowed(cloudSprite);
			}
		}
	}

	/**
	 * Detaches sunSprite, the wet-region overlay; cloudSprite is handled only by updateFrame.
	 */
	private void hideCloud() {
		detachAll(sunSprite);
	}

	private void hideBug() {
		detachAll(bugSprite);
	}

	private void hideBubbles() {
		if (bubbleSprite != null) {
			detachAll(bubbleSprite);
		}
	}

	private void hideWeather() {
		if (weatherSprite != null) {
			detachAll(weatherSprite);
		}
	}

	private boolean hasChild(final c_2 entity) {
		// Matches by instance identity through ObjectMatcher.
		return a(new ObjectMatcher(this, entity)) != null;
	}

	/**
	 * While paused, entities are neither attached nor remembered for later.
	 */
	private void attachIfAllowed(final c_2 entity) {
		if (!paused) {
			b(entity);
			u();
		}
	}

	/**
	 * Only the frame is restored here; the weather layers come back on the next applyWeather call.
	 */
	public final void refresh() {
		// hide everything
		hideCloud();
		hideWeather();
		hideBug();
		hideBubbles();

		// show what must be visible again
		updateFrame();
	}

	/**
	 * Each sprite is created once and then reused; hasChild keeps the same instance from being
	 * attached twice.
	 */
	public final void applyWeather(WeatherSettings weatherSettings) {

		if (weatherSettings.getWeather().isPrecipitation()) {
			if (sunSprite == null) {
				sunSprite = new e(0, 0, service.getTextureManager().getWetRegion(), service.getVertexBufferManager());
				sunSprite.n();
				sunSprite.a(80);
			}

			layoutSprite(sunSprite, service.getCamera());

			if (!hasChild(sunSprite)) {
				attachIfAllowed(sunSprite);
			}

			updateFrame();
		} else {
			hideCloud();

			updateFrame();
		}

		if (weatherSettings.getWeather().isClear()) {
			if (bugSprite == null) {
				bugSprite = new BugSprite(service);
			}
			if (!hasChild(bugSprite)) {
				attachIfAllowed(bugSprite);
			}
		} else {
			hideBug();
		}

		// Bubbles show for every condition except Clear, independent of the isClear() check used
		// for the bug.
		if (WeatherCondition.Clear.equals(weatherSettings.getWeather())) {
			hideBubbles();
		} else {
			if (bubbleSprite == null) {
				bubbleSprite = new ParticleLayer(service);
			}
			if (!hasChild(bubbleSprite)) {
				attachIfAllowed(bubbleSprite);
			}
		}

		if (WeatherCondition.Rain.equals(weatherSettings.getWeather()) || WeatherCondition.Storm.equals(weatherSettings.getWeather()) || WeatherCondition.Sleet.equals(weatherSettings.getWeather())) {
			if (weatherSprite == null) {
				float[] screenSize = service.getSurfaceSize();
				weatherSprite = new WeatherSprite(screenSize[0], screenSize[1], service);
			}

			if (!hasChild(weatherSprite)) {
				attachIfAllowed(weatherSprite);
			}
		} else {
			hideWeather();
		}
	}

	public final void setAlignment(FrameSetting alignment) {
		this.alignment = alignment;

		updateFrame();
	}

	/**
	 * Only the frame and the wet overlay follow camera changes.
	 */
	public final void layoutSprites(org.andengine.b.a.a_2 camera) {
		layoutSprite(cloudSprite, camera);
		layoutSprite(sunSprite, camera);
	}
}
