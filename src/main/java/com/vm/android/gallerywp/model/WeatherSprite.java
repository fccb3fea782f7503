/*
 * Rain entity built from the raindrops texture. Its first constructor argument spans the surface
 * width plus 0.829 × surface height, centred on the surface. The added scale modifier grows with
 * the surface height.
 */
package com.vm.android.gallerywp.model;

import com.vm.android.gallerywp.GalleryWallpaperService;

import org.andengine.c.b.c_2;

public final class WeatherSprite extends c_2 {

	public WeatherSprite(float surfaceWidth, float surfaceHeight, GalleryWallpaperService service) {
		// With a width of 1080 and a height of 1920, x is 540 − 795.8 = −255.8 and the span is
		// 2671.7.
		super(new org.andengine.c.b.a.d(surfaceWidth / 2 - surfaceHeight * 0.8290f / 2,
				-200,
				surfaceHeight * 0.8290f + surfaceWidth,
				1),
				8,
				8,
				150, service.getTextureManager().getRainDropsRegion(), service.getVertexBufferManager());

		a(60);

		a(new org.andengine.c.b.b.d());
		a(new org.andengine.c.b.b.a());

		a(new org.andengine.c.b.b.h());

		// scale the drops so that they cover the slanted surface diagonal
		float maxDistance = (float)Math.hypot(surfaceHeight * 0.8290f, surfaceHeight);
		int rainSpriteSize = 80;
		float spriteDistance = (float)Math.hypot(rainSpriteSize * 0.8290f, rainSpriteSize);
		// Both distances use the same 0.829 slant, so the ratio is surfaceHeight / 80 and the
		// multiplier is 0.015 × surfaceHeight. A height of 1920 gives 28.8.
		float multiplier = maxDistance * 1.2f / spriteDistance;
		a(new org.andengine.c.b.c.c(multiplier));
	}
}
