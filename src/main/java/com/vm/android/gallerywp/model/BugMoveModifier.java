/*
 * Replaces the value given to its base class with an offset derived from the sprite's k(). The
 * offset falls 30 units for every 200 units of k() beyond -100.
 */
package com.vm.android.gallerywp.model;

import org.andengine.c.b.a_2;

final class BugMoveModifier extends org.andengine.c.b.b.f {

	final BugSprite bug;

	BugMoveModifier(BugSprite bug) {
		super();
		this.bug = bug;
	}

	@Override
	public final void a(a_2 entity, float value) {
		org.andengine.c.e.e bugSprite = (org.andengine.c.e.e) entity.a();

		float flyHeight = -30f;
		float flySpeed = 200f;

		float leftSide = -100;
		float progress = bugSprite.k() - leftSide;
		// With k() at 100, progress is 200 and the offset is -30 * 200 / 200 = -30. At -100 the
		// offset is 0.
		float verticalOffset = flyHeight * progress / flySpeed;

		super.a(entity, verticalOffset);
	}
}
