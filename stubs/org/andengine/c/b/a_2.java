// Stand-in for the obfuscated engine particle: its sprite, its age and its lifetime.
package org.andengine.c.b;

import org.andengine.c.e.e;

public class a_2 {

	private final e sprite;
	private float age;
	private float lifetime = Float.POSITIVE_INFINITY;

	a_2(e sprite) {
		this.sprite = sprite;
	}

	public e a() {
		return sprite;
	}

	public float getAge() {
		return age;
	}

	public void setLifetime(float seconds) {
		lifetime = seconds;
	}

	/** Ages the particle; true once it has outlived its lifetime. */
	boolean age(float seconds) {
		age += seconds;
		return age >= lifetime;
	}
}
