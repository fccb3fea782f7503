/*
 * Animated creature that moves to the right each frame at its state's speed. Past maxX it hides
 * for the state's duration, then restarts from the left edge. Touches inside a square around the
 * creature step it from Walking to RunningAway to Panic. onPositionChanged and onScaleChanged let
 * the caller change its bounds and size.
 */
package com.vm.android.gallerywp.model;

import com.vm.android.gallerywp.GalleryWallpaperService;

import org.andengine.c.e.a_2;

public final class WalkingCreature extends a_2 implements ScaleListener, PositionListener {

	/**
	 * The base scale is used both for the constructor size argument (surface height × 0.7) and in
	 * onScaleChanged.
	 */
	private static float baseScale = 0.7f;
	/**
	 * This default limit of 1024 applies until onPositionChanged supplies one.
	 */
	private float maxX = 1024f;
	private CreatureState state = CreatureState.Walking;
	private float hiddenTime = 0f;
	private float hideDuration = 0f;

	public WalkingCreature(GalleryWallpaperService service) {
		super(service.getSurfaceSize()[1] * baseScale, service.getTextureManager().getEffectsRegion(), service.getVertexBufferManager());
		a(2);
	}

	/**
	 * Any positive speed sets the value passed to a as 100 / speed, truncated. That gives 100 for
	 * Walking, 33 for RunningAway and 20 for Panic. Hidden has speed 0 and calls G() instead.
	 */
	private void setState(CreatureState state) {
		this.state = state;
		if (state.speed > 0) {
			a((long)(100f / state.speed));
		} else {
			G();
		}
		if (!CreatureState.Hidden.equals(state)) {
			a(true);
		} else {
			a(false);
		}
	}

	@Override
	protected final void a(float secondsSinceLastDraw) {
		super.a(secondsSinceLastDraw);

		// A frame longer than one second is skipped entirely, with no movement and no state
		// change.
		boolean stalled = secondsSinceLastDraw > 1f;

		if (!stalled) {
			// For example, Walking over 0.02 s moves 50 × 0.02 × 1 = 1 unit, and Panic moves 5.
			float nextX = k() + 50f * secondsSinceLastDraw * state.getSpeed();
			if (nextX > maxX) {
				if (!CreatureState.Hidden.equals(state)) {
					// start hiding; read the duration before the state changes
					hideDuration = state.getDuration();
					setState(CreatureState.Hidden);
					hiddenTime = 0;
				} else {
					hiddenTime += secondsSinceLastDraw;
					// The hidden time builds up only on frames where nextX exceeds maxX. While
					// Hidden, speed 0 keeps nextX at k().
					if (hiddenTime > hideDuration) {
						// start walking
						nextX = -B();
						setState(CreatureState.Walking);
					}
				}
			}
			c(nextX);
		}
	}

	@Override
	public final void onPositionChanged(final float maxX, final float over) {
		this.maxX = maxX;
		c(k() + over);
	}

	@Override
	public final void onScaleChanged(final float scale) {
		d(baseScale * scale);
	}

	/**
	 * The square has side D(), centred on k() + o() and l() + p(). The method returns true on any
	 * hit while f() holds, even in Panic, where the state does not change.
	 */
	public final boolean handleTouch(final float x, final float y) {
		boolean hit = false;
		if (f()) {
			float touchRectWidthBy2 = D() / 2;

			if (x > k() + o() - touchRectWidthBy2 && x < k() + o() + touchRectWidthBy2) {
				if (y > l() + p() - touchRectWidthBy2 && y < l() + p() + touchRectWidthBy2) {
					if (CreatureState.Walking.equals(state)) {
						setState(CreatureState.RunningAway);
					} else if (CreatureState.RunningAway.equals(state)) {
						setState(CreatureState.Panic);
					}

					hit = true;
				}
			}
		}
		return hit;
	}

	/**
	 * Resets the creature to the left edge in the Walking state.
	 */
	@Override
	public final void b_() {
		super.b_();

		c(-B());
		setState(CreatureState.Walking);
	}
}
