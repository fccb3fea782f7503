/*
 * Builds the bug entity from the beam texture and attaches a fixed chain of modifiers in the
 * constructor. Its flash timing is scaled by the surface height relative to 800.
 */
package com.vm.android.gallerywp.model;

import com.vm.android.gallerywp.GalleryWallpaperService;

import org.andengine.c.b.c_2;

public final class BugSprite extends c_2 {

	public BugSprite(GalleryWallpaperService service) {
		super(new org.andengine.c.b.a.d(0f,
				0f,
				200f,
				50f),
				1f,
				2f,
				15, service.getTextureManager().getBeamRegion(), service.getVertexBufferManager());

		a(50);

		a(new org.andengine.c.b.b.d());

		// durations grow with the surface height
		float[] screenSize = service.getSurfaceSize();
		// A surface height of 1600 gives a multiplier of 2, so flashDuration is 6 and flashPause
		// is 7. A height of 800 keeps 3 and 3.5.
		float resolutionMultiplier = screenSize[1] / 800f;
		float flashDuration = 3f * resolutionMultiplier;
		float flashPause = 3.5f * resolutionMultiplier;

		a(new BugFlashModifier(this, flashDuration, flashPause));
		a(new BugMoveModifier(this));
		a(new org.andengine.c.b.c.a(0, 1f, 0f, 1f));
		a(new org.andengine.c.b.c.a(4f, 5f, 1f, 0f));
		a(new org.andengine.c.b.c.c(5f));
	}
}
