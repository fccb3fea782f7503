// Stand-in for the obfuscated engine entity modifier.
package org.andengine.c.a;

import org.andengine.c.c_2;

/**
 * Runs over a duration, then calls its finished hook once and is dropped by its entity.
 */
public abstract class b {

	private final float duration;
	private float elapsed;

	protected b(float duration) {
		this.duration = duration;
	}

	/** Reset. */
	public void f() {
		elapsed = 0f;
	}

	/** Advances the modifier on the entity; true once it has finished. */
	public final boolean update(c_2 entity, float seconds) {
		elapsed = Math.min(duration, elapsed + seconds);
		apply(entity, duration > 0f ? elapsed / duration : 1f);
		if (elapsed < duration) {
			return false;
		}
		a(entity);
		return true;
	}

	/** Applies the given share (0 to 1) of the modifier's run to the entity. */
	protected abstract void apply(c_2 entity, float progress);

	/** Finished hook. */
	protected void a(Object entity) {
	}
}
