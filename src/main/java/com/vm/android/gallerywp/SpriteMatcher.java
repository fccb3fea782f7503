/*
 * Matcher given to GalleryScene's a that accepts an object only when it is the very same instance
 * as the stored entity.
 */
package com.vm.android.gallerywp;

import org.andengine.c.e_2;

final class SpriteMatcher
implements e_2 {

	SpriteMatcher(GalleryScene scene, org.andengine.c.c_2 entity)
	{
		this.scene = scene;
		this.entity = entity;
	}

	@Override
	public final boolean a(Object object)
	{
		return (org.andengine.c.c_2)object == entity;
	}

	final GalleryScene scene;
	private final org.andengine.c.c_2 entity;
}
