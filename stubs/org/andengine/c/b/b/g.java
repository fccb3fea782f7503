// Stand-in for an obfuscated engine particle initializer with a random value.
package org.andengine.c.b.b;

import org.andengine.c.b.a_2;

/**
 * Hands each new particle a random value between its two bounds.
 */
public class g implements e {

	private final float min;
	private final float max;

	public g(float min, float max) {
		this.min = min;
		this.max = max;
	}

	@Override
	public final void initialize(a_2 particle) {
		a(particle, min + (float) Math.random() * (max - min));
	}

	/** Nothing is drawn, so the value changes nothing here. */
	protected void a(a_2 particle, float value) {
	}
}
