/*
 * Keeps one GalleryAnimation for each AnimationType in a map, loaded from shared preferences, with
 * a default for any type that is not stored or cannot be parsed. load marks each entry as saved.
 * save then writes back only entries whose JSON changed since load or the previous save, and
 * afterwards records a change time.
 */
package com.vm.android.gallerywp.weather;

import android.content.Context;
import android.content.SharedPreferences;

import com.vm.android.gallerywp.model.AnimationType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GalleryAnimations {

	private Map animations;

	private GalleryAnimations() {
	
	}
	
	public static GalleryAnimations load(Context context) {
		GalleryAnimations manager = new GalleryAnimations();
		AnimationType[] types = GalleryAnimation.getAnimationTypes();
		manager.animations = new HashMap(types.length);
		for (AnimationType type : types) {
			GalleryAnimation animation;
			SharedPreferences preferences = context.getSharedPreferences("com.vm.android.gallerywp.lite", Context.MODE_PRIVATE);
			if (!preferences.contains(type.getPreferenceKey())) { 
				animation = GalleryAnimation.create(type);
			} else {
				String json = preferences.getString(type.getPreferenceKey(), null);
				animation = GalleryAnimation.fromJson(json);
				// Unreadable stored JSON falls back to a fresh default instead of leaving the type
				// out of the map.
				if (animation == null) {
					animation = GalleryAnimation.create(type);
				}
			}
			animation.markSaved();
			manager.animations.put(type, animation);
		}
		return manager;
	}
	
	
	public final GalleryAnimation getAnimation(AnimationType type) {
		return (GalleryAnimation) animations.get(type);
	}

	public final List getSpiderList() {
		return Collections.singletonList((GalleryAnimation) animations.get(AnimationType.Spider));
	}

	public final void save(Context context) {
		boolean anyThingChanged = false;
		for (Iterator i = animations.values().iterator(); i.hasNext();) {
			GalleryAnimation animation = (GalleryAnimation) i.next();
			if (!animation.hasChanged()) {
				continue;
			}
			anyThingChanged = true;
			SharedPreferences preferences = context.getSharedPreferences("com.vm.android.gallerywp.lite", Context.MODE_PRIVATE);
			// Each changed animation is committed on its own, under its type's preference key.
			preferences.edit().putString(animation.getAnimationType().getPreferenceKey(), animation.toJson()).commit();
		}
		
		if (anyThingChanged) {
			SharedPreferences preferences = context.getSharedPreferences("com.vm.android.gallerywp.lite", Context.MODE_PRIVATE);
			// A new millisecond timestamp is written, so this key's value differs after every save
			// that changed something.
			preferences.edit().putString("animations_changed", String.valueOf(System.currentTimeMillis())).commit();
		}
	}
	
}
