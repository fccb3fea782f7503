// Stand-in for the obfuscated engine particle system.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.c.e.e;

/**
 * Spawns sprites of its region at random points of its emitter, at a rate between the two given
 * (per second) and up to a maximum alive; they are its children until their lifetime is over.
 */
public class c_2 extends org.andengine.c.c_2 {

	private final org.andengine.c.b.a.d emitter;
	private final float minRate;
	private final float maxRate;
	private final int maxParticles;
	private final org.andengine.opengl.c.c.d region;
	private final org.andengine.opengl.d.e vertexBufferManager;
	private final List<org.andengine.c.b.b.e> initializers = new ArrayList<>();
	private final List<org.andengine.c.b.c.b> modifiers = new ArrayList<>();
	private final List<a_2> particles = new ArrayList<>();
	private float toSpawn;

	public c_2(org.andengine.c.b.a.d emitter, float minRate, float maxRate, int maxParticles,
			org.andengine.opengl.c.c.d region, org.andengine.opengl.d.e vertexBufferManager) {
		this.emitter = emitter;
		this.minRate = minRate;
		this.maxRate = maxRate;
		this.maxParticles = maxParticles;
		this.region = region;
		this.vertexBufferManager = vertexBufferManager;
	}

	/** Runs on each new particle. */
	public void a(org.andengine.c.b.b.e initializer) {
		initializers.add(initializer);
	}

	/** Runs on each particle every update. */
	public void a(org.andengine.c.b.c.b modifier) {
		modifiers.add(modifier);
	}

	@Override
	protected void a(float seconds) {
		super.a(seconds);
		for (Iterator<a_2> iterator = particles.iterator(); iterator.hasNext();) {
			a_2 particle = iterator.next();
			if (particle.age(seconds)) {
				c(particle.a());
				iterator.remove();
			}
		}
		toSpawn += (minRate + (float) Math.random() * (maxRate - minRate)) * seconds;
		for (; toSpawn >= 1f && particles.size() < maxParticles; toSpawn--) {
			float[] point = emitter.randomPoint();
			a_2 particle = new a_2(new e(point[0], point[1], region, vertexBufferManager));
			for (org.andengine.c.b.b.e initializer : initializers) {
				initializer.initialize(particle);
			}
			particles.add(particle);
			b(particle.a());
		}
		// while full, the rate does not pile up
		toSpawn = Math.min(toSpawn, 1f);
		for (a_2 particle : particles) {
			for (org.andengine.c.b.c.b modifier : modifiers) {
				modifier.update(particle);
			}
		}
	}
}
