/*
 * Base for animation settings that turn themselves into JSON. Subclasses override saveFields and
 * loadFields and call the base version first, so type and enabled are stored alongside their own
 * keys. create builds an instance from the class an AnimationType names, and fromJson rebuilds one
 * from the type key. markSaved and hasChanged let a caller detect edits made since the last save.
 */
package com.vm.android.gallerywp.weather;

import android.util.Log;

import com.vm.android.gallerywp.model.AnimationType;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryAnimation {
	
	private static AnimationType[] animationTypes;

	private AnimationType animationType;
	private boolean enabled = false;
	
	private String savedState;
	
	protected GalleryAnimation() {
		
	}
	
	public static GalleryAnimation create(AnimationType type) {
		GalleryAnimation animation = null;
		try {
			// newInstance needs an accessible no-argument constructor on the entity class; if it
			// fails, the error is logged and null is returned.
			animation = (GalleryAnimation) type.getEntityClass().newInstance();
			animation.animationType = type;
		} catch (IllegalAccessException e) {
			Log.e("GalleryWallpaper", "error instantiating GalleryAnimation", e);
		} catch (InstantiationException e) {
			Log.e("GalleryWallpaper", "error instantiating GalleryAnimation", e);
		}
		return animation;
	}
	
	public static GalleryAnimation fromJson(String inputData) {
		GalleryAnimation animation = null;
		try {
			JSONObject data = new JSONObject(inputData);
			AnimationType type = AnimationType.fromName(data.getString("type"));
			// If create returns null, the next call throws, the exception is caught below and null
			// is returned; if loadFields fails partway, the object comes back with the fields read
			// so far.
			animation = create(type);
			animation.loadFields(data);
		} catch (JSONException e) {
			Log.e("GalleryWallpaper", "error parsing GalleryAnimation json", e);
		} catch (Exception e) {
			Log.e("GalleryWallpaper", "error parsing GalleryAnimation json", e);
		}
		return animation;
	}

	public static AnimationType[] getAnimationTypes() {
		if (animationTypes == null) {
			animationTypes = AnimationType.values();
		}
		return animationTypes;
	}
	
	protected void saveFields(JSONObject data) throws JSONException {
		// type holds the enum name, which fromJson passes to AnimationType.fromName when reading
		// it back.
		data.put("type", animationType.name());
		data.put("enabled", enabled);
	}

	public final void setEnabled(boolean value) {
		enabled = value;
	}
	
	protected void loadFields(JSONObject data) throws JSONException {
		if (data.has("enabled")) {
			enabled = data.getBoolean("enabled");
		}
	}

	public final AnimationType getAnimationType() {
		return animationType;
	}
	
	public final boolean isEnabled() {
		return enabled;
	}
	
	public final void markSaved() {
		savedState = toJson();
	}

	// compares against the last remembered state and remembers the current one
	public final boolean hasChanged() {
		String json = toJson();
		// A second call with no edit in between returns false, because this call has already
		// stored the current JSON.
		boolean changed = savedState == null || !savedState.equals(json);
		savedState = json;
		return changed;
	}

	public final String toJson() {
		JSONObject json = new JSONObject();
		
		try {
			
			saveFields(json);
			
		} catch (JSONException e) {
			Log.e("GalleryWallpaper", "error creating GalleryAnimation json", e);
		}
		return json.toString();
	}
	
}
