/*
 * Shows each wallpaper image through one of two alternating sprite slots and animates the change
 * between them. showNextImage builds a sprite from TextureManager's current image region and
 * passes it through adjustSceneToCamera. It then either finishes at once or sets a start point and
 * a velocity on one axis. The per-frame a method waits two seconds, shifts both sprites by
 * velocity times elapsed time and calls finishSwitch when the new sprite reaches its target.
 * updateParallax forwards each change of the stored width or height to PositionListener and
 * ScaleListener children, and the switching flag is guarded by the scene's own monitor.
 */
package com.vm.android.gallerywp;

import android.util.Log;

import com.vm.android.gallerywp.model.AnimationType;
import com.vm.android.gallerywp.model.Direction;
import com.vm.android.gallerywp.model.PositionListener;
import com.vm.android.gallerywp.model.ScaleListener;
import com.vm.android.gallerywp.model.WalkingCreature;
import com.vm.android.gallerywp.weather.GalleryAnimations;

public final class GalleryScene extends org.andengine.c.c.e {

	private GalleryWallpaperService service;
	private SwitchListener listener;
	/**
	 * The last width and height given to updateParallax, 1024 each at the start; the switch
	 * targets and getCurrentWidth read sceneWidth.
	 */
	private float sceneWidth = 1024, sceneHeight = 1024;
	/**
	 * Two sprite slots used alternately; currentIndex is -1 until the first showNextImage, and the
	 * other slot holds the outgoing image during a switch.
	 */
	private org.andengine.c.e.e [] sprites;
	private int currentIndex;
	private WalkingCreature spiderEffect;
	private Direction switchDirection;
	private boolean switching;
	private float switchTimer;
	private float velocityX;
	private float velocityY;
	private GalleryAnimations animationSettings;
	private boolean paused;

	public GalleryScene(GalleryWallpaperService service, SwitchListener listener) {
		sprites = new org.andengine.c.e.e [2];
		currentIndex = -1;
		switchDirection = Direction.Center;
		switching = false;
		switchTimer = 0.0f;
		velocityX = 0.0f;
		velocityY = 0.0f;
		paused = false;
		this.service = service;
		this.listener = listener;
	}

	/**
	 * Compares textureRatio (sprite B over C) with surfaceRatio (camera f over g). Both branches
	 * derive the second setter's value from textureRatio read before any change, so the first
	 * setter cannot skew it. For example, ratio 2.0 against 0.5 takes the first branch, giving i
	 * the camera's g and h twice the sprite's C. Only the else branch also passes half of camera g
	 * minus sprite C as a_'s second argument.
	 */
	private void adjustSceneToCamera(org.andengine.b.a.a_2 camera, boolean resize) {
		Log.i("GalleryWallpaper", "GalleryScene: adjust scene to camera");
		boolean sizeChanged = false;
		if(currentIndex >= 0)
		{
			org.andengine.c.e.e sprite = sprites[currentIndex];
			if(sprite != null)
			{
				float textureRatio = sprite.B() / sprite.C();
				float surfaceRatio = camera.f() / camera.g();
				if(textureRatio > surfaceRatio)
				{
					sprite.i(camera.g());
					sprite.h(textureRatio * sprite.C());
				} else
				{
					sprite.h(camera.f());
					sprite.i(sprite.B() / textureRatio);
					sprite.a_(sprite.k(), (camera.g() - sprite.C()) / 2.0f);
				}
				// showNextImage passes false because the parallax must wait until the switch ends,
				// where finishSwitch or the immediate-finish path updates it.
				if(resize)
				{
					updateParallax(sprite.B(), sprite.C());
					sizeChanged = true;
				}
			}
		}
		// With no sprite yet, a resize still updates the parallax, using the camera's f and g
		// instead.
		if(!sizeChanged && resize)
			updateParallax(camera.f(), camera.g());
	}

	/**
	 * Velocities are zeroed and the sprite's a_ gets 0 and the centered value. The parallax then
	 * takes the sprite's final B and C, and only after that is switching cleared and the listener
	 * told; the service answers by realigning its camera.
	 */
	private void finishSwitch(org.andengine.c.e.e sprite) {
		Log.i("GalleryWallpaper", "GalleryScene: finishing switch");
		velocityX = 0.0f;
		velocityY = 0.0f;
		sprite.a_(0.0f, (service.getCamera().g() - sprite.C()) / 2.0f);
		updateParallax(sprite.B(), sprite.C());
		switching = false;
		listener.onSwitchFinished();
	}

	private void detachEntities(final org.andengine.c.c_2 ... entities) {
		service.getEngine().a(new DetachRunnable(this, entities));
	}

	/**
	 * Stores the new size and notifies children only about an axis that changed. PositionListener
	 * receives the new width and the width change times the service's touch offset. For example,
	 * going from 1024 to 1536 with a touch offset of 0.5 gives dx 512 and offset 256, so each
	 * listener gets (1536, 256).
	 */
	private void updateParallax(float newWidth, float newHeight) {
		float dx = newWidth - sceneWidth;
		float dy = newHeight - sceneHeight;
		float offset = dx * service.getTouchOffset();
		sceneWidth = newWidth;
		sceneHeight = newHeight;
		int count = t();
		for(int i = 0; i < count; i ++) {
			org.andengine.c.c_2 entity = b(i);
			if(dx != 0.0f && (entity instanceof PositionListener)) {
				((PositionListener)entity).onPositionChanged(sceneWidth, offset);
			}
			if(dy != 0.0f && (entity instanceof ScaleListener)) {
				((ScaleListener)entity).onScaleChanged(sceneHeight);
			}
		}
	}

	private void attachSprite(org.andengine.c.c_2 entity) {
		if(!paused) {
			b(entity);
			u();
		}
	}

	/**
	 * Runs under the same monitor as showNextImage, so a switch cannot restart in the middle of a
	 * step. Once past the two-second hold, each frame shifts both sprites by velocity times
	 * secondsElapsed, for example 200 × 0.016 = 3.2.
	 */
	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);
		synchronized(this) {
			if(!switching) {
				return;
			}
			switchTimer += secondsElapsed;
			if(switchTimer > 2.0f && currentIndex >= 0) {
				org.andengine.c.e.e sprite = sprites[currentIndex];
				// switching stays true only when showNextImage found a previous sprite, so this
				// slot is filled here.
				org.andengine.c.e.e prevSprite = sprites[(currentIndex + 1) % 2];
				float dx = velocityX * secondsElapsed;
				float dy = velocityY * secondsElapsed;
				float offset;
				// In a vertical switch, the new sprite's first argument is pinned to the parallax
				// position (sceneWidth minus B) times the touch offset instead of being shifted.
				sprite.a_(velocityY == 0.0f ? sprite.k() + dx : (sceneWidth - sprite.B()) * service.getTouchOffset(), sprite.l() + dy);
				prevSprite.a_(prevSprite.k() + dx, prevSprite.l() + dy);
				// The test is whether the value has reached or passed the target in the direction
				// of travel, so an overshoot within one frame still ends the switch. The
				// horizontal target is the parallax position and the vertical target is the
				// centered value.
				if(velocityX > 0.0f) {
					offset = (sceneWidth - sprite.B()) * service.getTouchOffset();
					if(sprite.k() >= offset) {
						finishSwitch(sprite);
					}
				} else if(velocityX < 0.0f) {
					offset = (sceneWidth - sprite.B()) * service.getTouchOffset();
					if(sprite.k() <= offset) {
						finishSwitch(sprite);
					}
				} else if(velocityY > 0.0f) {
					offset = (service.getCamera().g() - sprite.C()) / 2.0f;
					if(sprite.l() >= offset) {
						finishSwitch(sprite);
					}
				} else if(velocityY < 0.0f) {
					offset = (service.getCamera().g() - sprite.C()) / 2.0f;
					if(sprite.l() <= offset) {
						finishSwitch(sprite);
					}
				}
			}
		}
	}

	public final void moveSpider(float x, float y) {
		if(spiderEffect != null) {
			spiderEffect.handleTouch(x, y);
		}
	}

	public final void setSwitchDirection(Direction direction) {
		switchDirection = direction;
	}

	public final void setAnimationSettings(GalleryAnimations animations) {
		Log.i("GalleryWallpaper", "GalleryScene: set new animation settings");
		animationSettings = animations;
		if(animationSettings.getAnimation(AnimationType.Spider).isEnabled()) {
			if(spiderEffect == null) {
				spiderEffect = new WalkingCreature(service);
			}
			// SpriteMatcher compares by reference, so the creature is attached only when the
			// scene's a finds no match; when the setting is off, the creature is kept for later
			// reuse.
			if(a(new SpriteMatcher(this, spiderEffect)) == null) {
				attachSprite(spiderEffect);
			}
		} else if(spiderEffect != null) {
			detachEntities(spiderEffect);
		}
	}

	public final void adjustScene(org.andengine.b.a.a_2 camera) {
		adjustSceneToCamera(camera, true);
	}

	/**
	 * Ignored while a switch is running. If there is no previous sprite, or the direction is
	 * Center, the switch finishes inside this call; otherwise the per-frame step animates it.
	 */
	public final synchronized void showNextImage() {
		Log.i("GalleryWallpaper", "GalleryScene: show next image");
		if (switching) {
			Log.i("GalleryWallpaper", "GalleryScene: still in switch");
			return;
		}
		
		switching = true;
		// Flips between slots 0 and 1; the first call turns -1 into 0.
		currentIndex = (currentIndex + 1) % 2;
		TextureManager manager = service.getTextureManager();
		// This slot still holds the sprite from two images ago, which is detached before it is
		// replaced.
		if(sprites[currentIndex] != null) {
			detachEntities(sprites[currentIndex]);
		}

		sprites[currentIndex] = new org.andengine.c.e.e(0.0f, 0.0f, manager.getImageRegion(), 
				service.getVertexBufferManager());
		org.andengine.c.e.e sprite = sprites[currentIndex];
		sprite.a(-1);
		attachSprite(sprite);
		adjustSceneToCamera(service.getCamera(), false);
		int prevIndex = (currentIndex + 1) % 2;
		if(sprites[prevIndex] != null) {
			org.andengine.c.e.e prevSprite = sprites[prevIndex];
			switchTimer = 0.0f;
			// Each case sets a start point next to the previous sprite and a 200-per-second
			// velocity toward the target, then returns with switching still true. For example,
			// Right starts at minus the sprite's B with velocityX 200, and Left starts at the
			// previous sprite's B with -200.
			switch(switchDirection) {
			case Up:
				sprite.a_((sceneWidth - sprite.B()) * service.getTouchOffset(), prevSprite.l() + prevSprite.C());
				velocityX = 0.0f;
				velocityY = -200F;
				return;
			case Down:
				sprite.a_((sceneWidth - sprite.B()) * service.getTouchOffset(), prevSprite.l() - sprite.C());
				velocityX = 0.0f;
				velocityY = 200F;
				return;
			case Left:
				sprite.a_(prevSprite.B(), sprite.l());
				velocityX = -200F;
				velocityY = 0.0f;
				return;
			case Right:
				sprite.a_(-sprite.B(), sprite.l());
				velocityX = 200F;
				velocityY = 0.0f;
				return;
			case Center:
				// Center swaps without animation: the previous sprite is detached, its slot is
				// cleared, and control falls through to finish immediately.
				detachEntities(prevSprite);
				sprites[prevIndex] = null;
				break;
			}
		}
		// The very first image also finishes here; unlike finishSwitch, this path leaves the
		// sprite where adjustSceneToCamera put it.
		updateParallax(sprite.B(), sprite.C());
		switching = false;
		listener.onSwitchFinished();
	}

	public final synchronized boolean isSwitching() {
		return switching;
	}

	public final float getCurrentWidth() {
		return sceneWidth;
	}
}
