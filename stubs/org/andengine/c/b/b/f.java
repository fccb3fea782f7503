// Stand-in for the obfuscated engine particle initializer that moves a new particle's y by a value.
package org.andengine.c.b.b;

import org.andengine.c.b.a_2;

public class f implements e {

	@Override
	public final void initialize(a_2 particle) {
		a(particle, 0f);
	}

	public void a(a_2 particle, float value) {
		particle.a().d(particle.a().l() + value);
	}
}
