// Stand-in for the obfuscated engine particle expiry: gives each new particle its lifetime.
package org.andengine.c.b.c;

import org.andengine.c.b.a_2;

public class c implements org.andengine.c.b.b.e {

	private final float lifetime;

	public c(float lifetime) {
		this.lifetime = lifetime;
	}

	@Override
	public void initialize(a_2 particle) {
		particle.setLifetime(lifetime);
	}
}
