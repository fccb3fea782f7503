/*
 * Lists the animation kinds, each with a string resource and a settings class. Only Bubbles and
 * Butterflies name their own class; the others keep GalleryAnimation.class, which hasEntityClass
 * treats as having none. Names map to preference keys and back through valueOf.
 */
package com.vm.android.gallerywp.model;

import android.util.Log;

import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.weather.BubblesSettings;
import com.vm.android.gallerywp.weather.ButterfliesSettings;
import com.vm.android.gallerywp.weather.GalleryAnimation;

public enum AnimationType {
	// constructors: from a string resource only, or from a string resource and an animation class

	BlueBird(R.string.anim_bluebird),
	Bubbles(R.string.anim_bubbles, BubblesSettings.class), Butterflies(R.string.anim_butterflies, ButterfliesSettings.class),

	Spider(R.string.anim_spider), Bat(R.string.anim_bat);

	private int resourceId = -1;
	/**
	 * This default stays in place when the one-argument constructor is used.
	 */
	private Class entityClass = GalleryAnimation.class;

	AnimationType(int resourceId) {
		this.resourceId = resourceId;
	}

	AnimationType(int resourceId, Class entityClass) {
		this.resourceId = resourceId;
		this.entityClass = entityClass;
	}

	/**
	 * An unknown name is logged and yields null. A null name is not caught, because Enum.valueOf
	 * throws NullPointerException for it.
	 */
	public static AnimationType fromName(String name) {
		AnimationType result = null;
		try {
			result = AnimationType.valueOf(name);
		} catch (IllegalArgumentException exception) {
			Log.w("GalleryWallpaper", "couldn't create AnimationType from value", exception);
			result = null;
		}
		return result;
	}

	public final int getResourceId() {
		return resourceId;
	}

	public final Class getEntityClass() {
		return entityClass;
	}

	/**
	 * This is true only for Bubbles and Butterflies.
	 */
	public final boolean hasEntityClass() {
		return entityClass != GalleryAnimation.class;
	}

	/**
	 * For example, Bubbles gives "animation_type_Bubbles".
	 */
	public final String getPreferenceKey() {
		return "animation_type_" + this.name();
	}
}
