/*
 * Search predicate whose a(Object) is true only for the exact entity instance given at
 * construction, compared by reference.
 */
package com.vm.android.gallerywp;

import org.andengine.c.c_2;
import org.andengine.c.e_2;

final class ObjectMatcher implements e_2 {

	final WallpaperScene scene;
	private final c_2 entity;

	ObjectMatcher(WallpaperScene scene, c_2 entity) {
		this.scene = scene;
		this.entity = entity;
	}

	@Override
	public final boolean a(Object object) {
		return (c_2) object == entity;
	}
}
