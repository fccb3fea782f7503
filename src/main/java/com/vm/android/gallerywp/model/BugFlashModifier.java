/*
 * Before handing each step to its base class, calls q() on the sprite returned by entity.a().
 * BugSprite adds it with a flash duration and pause scaled to the surface height.
 */
package com.vm.android.gallerywp.model;

import org.andengine.c.b.a_2;

final class BugFlashModifier extends org.andengine.c.b.b.g {

	final BugSprite bug;

	BugFlashModifier(BugSprite bug, float flashDuration, float flashPause) {
		super(flashDuration, flashPause);
		this.bug = bug;
	}

	@Override
	protected final void a(a_2 entity, float value) {
		((org.andengine.c.e.e) entity.a()).q();
		super.a(entity, value);
	}
}
