/*
 * Keeps the scene's extra entities in step with settings: a frame sprite chosen by FrameSetting,
 * plus a wet sprite, bug, cloud layer and raindrop sprite chosen by WeatherSettings. Each entity
 * is created lazily and then reused. Attaching goes through attachIfAllowed, and applyWeather
 * checks hasChild first so nothing is attached twice. Detaching is always deferred: detachAll
 * hands the entities to the engine inside a RemoveEntitiesRunnable. Only frameSprite is set back
 * to null after detaching.
 */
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

	private FrameSetting frameSetting = new FrameSetting();
	/**
	 * A value of -1 means no frame is shown. Otherwise it holds the resource id currently loaded
	 * into the texture manager.
	 */
	private int frameId = -1;

	/**
	 * While true, attachIfAllowed attaches nothing, and later applyWeather calls retry because
	 * hasChild stays false.
	 */
	private boolean paused = false;

	private e frameSprite;
	private e wetSprite;

	private BugSprite bugSprite;
	private ParticleLayer cloudLayer;

	private WeatherSprite weatherSprite;

	public WallpaperScene(GalleryWallpaperService service) {
		this.service = service;
	}

	/**
	 * The two branches depend on whether camera.f() is below camera.g(). They swap which camera
	 * value, less the status bar height, goes to h and which goes to i, and they pass 0 or -90 to
	 * e. A null sprite is ignored.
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
	 * Removal runs later through the engine, so the sprite fields may still be attached for a
	 * moment after this returns.
	 */
	private void detachAll(final c_2... entities) {
		service.getEngine().a(new RemoveEntitiesRunnable(this, entities));
	}

	/**
	 * Resolves the wanted frame id, then adds, replaces or removes frameSprite to match it. If
	 * frame_ids has two entries and the index is 2, the target becomes -1 and any current frame is
	 * detached.
	 */
	private void updateFrame() {
		int targetFrameId = -1;
		if (!frameSetting.isEnabled()) {
			targetFrameId = -1;
		} else {
			TypedArray frameIds = service.getResources().obtainTypedArray(R.array.frame_ids);
			if (frameSetting.getFrameIndex() >= frameIds.length()) {
				targetFrameId = -1;
			} else {
				targetFrameId = frameIds.getResourceId(frameSetting.getFrameIndex(), -1);
			}
			// The TypedArray must be released after the id has been read.
			frameIds.recycle();
		}
		if (targetFrameId < 0) {
			if (frameSprite != null) {
				detachAll(frameSprite);

				frameId = -1;
				frameSprite = null;
			}
		} else {
			// An unchanged id leaves the existing sprite untouched, so repeated calls do not
			// rebuild it.
			if (frameId != targetFrameId) {
				frameId = targetFrameId;

				TextureManager textureManager = service.getTextureManager();
				textureManager.setFrame(frameId);

				// The old sprite is detached before the field is overwritten, otherwise it could
				// no longer be reached for removal.
				if (frameSprite != null) {
					detachAll(frameSprite);
				}
				frameSprite = new e(0, 0, textureManager.getFrameRegion(), service.getVertexBufferManager());

				frameSprite.n();
				frameSprite.a(100);

				layoutSprite(frameSprite, service.getCamera());

				attachIfAllowed(frameSprite);
			}
		}
	}

	/**
	 * Detaches wetSprite, the wet-region overlay; frameSprite is handled only by updateFrame.
	 */
	private void hideWetOverlay() {
		// wetSprite may still be null here, and RemoveEntitiesRunnable skips null entries.
		detachAll(wetSprite);
	}

	private void hideBug() {
		// Same as above: a null bugSprite is passed through and skipped later.
		detachAll(bugSprite);
	}

	private void hideClouds() {
		if (cloudLayer != null) {
			detachAll(cloudLayer);
		}
	}

	private void hideWeather() {
		if (weatherSprite != null) {
			detachAll(weatherSprite);
		}
	}

	/**
	 * A non-null result from a, searched with an identity matcher, counts as present.
	 */
	private boolean hasChild(final c_2 entity) {
		return a(new ObjectMatcher(this, entity)) != null;
	}

	private void attachIfAllowed(final c_2 entity) {
		if (!paused) {
			b(entity);
			u();
		}
	}

	/**
	 * frameSprite is not detached here, so an unchanged frame stays attached while updateFrame
	 * only handles a change.
	 */
	public final void refresh() {
		// hide everything
		hideWetOverlay();
		hideWeather();
		hideBug();
		hideClouds();

		// show what must be visible again
		updateFrame();
	}

	/**
	 * Each entity is decided independently from the same condition, so several can be shown at
	 * once. For Rain, for example, the cloud layer is attached because Rain is not Clear, and the
	 * raindrop sprite is attached as well.
	 */
	public final void applyWeather(WeatherSettings weatherSettings) {

		if (weatherSettings.getWeather().isPrecipitation()) {
			if (wetSprite == null) {
				wetSprite = new e(0, 0, service.getTextureManager().getWetRegion(), service.getVertexBufferManager());
				wetSprite.n();
				wetSprite.a(80);
			}

			// The layout is redone on every call, not only when the sprite is created.
			layoutSprite(wetSprite, service.getCamera());

			if (!hasChild(wetSprite)) {
				attachIfAllowed(wetSprite);
			}

			// Both branches refresh the frame after the wet sprite changes.
			updateFrame();
		} else {
			hideWetOverlay();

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

		// Clouds show for every condition except Clear, independent of the isClear() check used
		// for the bug.
		if (WeatherCondition.Clear.equals(weatherSettings.getWeather())) {
			hideClouds();
		} else {
			if (cloudLayer == null) {
				cloudLayer = new ParticleLayer(service);
			}
			if (!hasChild(cloudLayer)) {
				attachIfAllowed(cloudLayer);
			}
		}

		if (WeatherCondition.Rain.equals(weatherSettings.getWeather()) || WeatherCondition.Storm.equals(weatherSettings.getWeather()) || WeatherCondition.Sleet.equals(weatherSettings.getWeather())) {
			if (weatherSprite == null) {
				// The surface size is read only when the sprite is first built, and later calls
				// reuse that sprite.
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

	/**
	 * The new setting takes effect immediately, and updateFrame rebuilds the sprite only if the
	 * resolved id differs.
	 */
	public final void setFrameSetting(FrameSetting frameSetting) {
		this.frameSetting = frameSetting;

		updateFrame();
	}

	/**
	 * Only the frame and wet sprites are laid out again. The bug, clouds and raindrops keep their
	 * built geometry.
	 */
	public final void layoutSprites(org.andengine.b.a.a_2 camera) {
		layoutSprite(frameSprite, camera);
		layoutSprite(wetSprite, camera);
	}
}
