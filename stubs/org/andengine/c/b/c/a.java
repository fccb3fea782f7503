// Stand-in for the obfuscated engine particle alpha modifier.
package org.andengine.c.b.c;

import org.andengine.c.b.a_2;

/**
 * Fades a particle's alpha over a part of its life.
 */
public class a implements b {

	private final float fromTime;
	private final float toTime;
	private final float fromAlpha;
	private final float toAlpha;

	public a(float fromTime, float toTime, float fromAlpha, float toAlpha) {
		this.fromTime = fromTime;
		this.toTime = toTime;
		this.fromAlpha = fromAlpha;
		this.toAlpha = toAlpha;
	}

	@Override
	public void update(a_2 particle) {
		float age = particle.getAge();
		if (age >= fromTime && age <= toTime) {
			float progress = toTime > fromTime ? (age - fromTime) / (toTime - fromTime) : 1f;
			particle.a().setAlpha(fromAlpha + (toAlpha - fromAlpha) * progress);
		}
	}
}
