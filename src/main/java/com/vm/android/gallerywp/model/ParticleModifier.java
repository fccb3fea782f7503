/*
 * Modifier for one cloud sprite. After its base class handles a(Object), it moves the particle
 * back and asks the layer to start a new drift, so each sprite loops indefinitely.
 */
package com.vm.android.gallerywp.model;

import org.andengine.c.c_2;
import org.andengine.c.e.e;

final class ParticleModifier extends org.andengine.c.a.c {

	final ParticleLayer layer;
	private final e particle;

	ParticleModifier(final ParticleLayer layer, float duration, float fromX, float toX, e particle) {
		super(duration, fromX, toX);
		this.layer = layer;
		this.particle = particle;
	}

	@Override
	protected final void a(final Object object) {
		super.a((c_2)object);

		// simulate reset
		particle.c(-particle.B());

		// Each pass creates a fresh modifier whose duration depends on the sprite's new start x.
		layer.startFloating(particle);
	}
}
