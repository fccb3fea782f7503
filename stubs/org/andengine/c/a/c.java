// Stand-in for the obfuscated engine modifier that moves an entity's x over its duration.
package org.andengine.c.a;

import org.andengine.c.c_2;

public class c extends b {

	private final float fromX;
	private final float toX;

	public c(float duration, float fromX, float toX) {
		super(duration);
		this.fromX = fromX;
		this.toX = toX;
	}

	@Override
	protected void apply(c_2 entity, float progress) {
		entity.c(fromX + (toX - fromX) * progress);
	}
}
