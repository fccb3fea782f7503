/*
 * Builds a layer of 18 cloud sprites at random positions near the top of the surface. Each sprite
 * drifts right at a constant speed through a ParticleModifier. When a drift ends, the modifier
 * moves the sprite back and calls startFloating again, so the clouds loop.
 */
package com.vm.android.gallerywp.model;

import com.vm.android.gallerywp.GalleryWallpaperService;
import com.vm.android.gallerywp.TextureManager;

import org.andengine.c.e.e;

public final class ParticleLayer extends org.andengine.c.e.a.c {

	private float speed;
	private float targetX;

	public ParticleLayer(GalleryWallpaperService service) {
		super(service.getTextureManager().getCloudsTexture(), service.getVertexBufferManager());

		this.a(70);
		// The speed is in units per second. startFloating divides the remaining distance by it.
		speed = 20;

		TextureManager tm = service.getTextureManager();

		float[] surfaceSize = service.getSurfaceSize();

		// All sprites head for the same x, which is surfaceSize[0].
		targetX = surfaceSize[0];

		// Three passes over six regions give 18 sprites.
		for (int z = 0; z < 3; z++) {
			for (int i = 0; i < 6; i++) {
				org.andengine.opengl.c.c.d region = tm.getCloudRegion(i);
				// The x value falls in the range from -region.b() up to surfaceSize[0].
				float x = 0 - region.b() + (float)(Math.random() * (surfaceSize[0] + region.b()));
				// The y value falls between 5% and 20% of surfaceSize[1].
				float y = (float)(0.05 + 0.15 * Math.random()) * surfaceSize[1];

				e sprite = new e(x, y, region, service.getVertexBufferManager());
				b(sprite);

				startFloating(sprite);
			}
		}

	}

	protected void startFloating(e sprite) {
		float x = sprite.k();
		float tx = targetX;

		// move from the current position to the target at constant speed
		final float duration = (tx - x) / speed;
		org.andengine.c.a.b modifier = new ParticleModifier(this, duration, x, tx, sprite);
		modifier.f();
		sprite.a(modifier);
	}
}
