/*
 * Holds the chosen frame image index and whether a frame is shown, and converts to and from a
 * two-key JSON string kept in preferences.
 */
package com.vm.android.gallerywp.weather;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameSetting {
	
	private int frameIndex;
	private boolean enabled;
	
	public FrameSetting() {
		// Index 2 is the starting frame; EffectsActivity checks it against the number of frames it
		// has.
		frameIndex = 2;
		enabled = false;
	}
	
	public static FrameSetting fromJson(String json) {
		FrameSetting frameSetting;
		// Parsing starts from the defaults, so missing keys keep them and a failure is logged,
		// returning whatever was read before it.
		frameSetting = new FrameSetting();
		try {
			JSONObject data = new JSONObject(json);
			if (data.has("frame_index")) {
				frameSetting.frameIndex = data.getInt("frame_index");
			}
			if (data.has("enabled")) {
				frameSetting.enabled = data.getBoolean("enabled");
			}
		} catch (JSONException e) {
			Log.e("GalleryWallpaper", "error parsing FrameSetting json", e);
		} catch (Exception e) {
			Log.e("GalleryWallpaper", "error parsing FrameSetting json", e);
		}
		return frameSetting;
	}
	
	public final int getFrameIndex() {
		return frameIndex;
	}
	
	public final void setFrameIndex(int idx) {
		frameIndex = idx;
	}
	
	public final void setEnabled(boolean value) {
		enabled = value;
	}
	
	public final boolean isEnabled() {
		return enabled;
	}
	
	public final String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("frame_index", frameIndex);
			json.put("enabled", enabled);
		} catch (JSONException e) {
			Log.e("GalleryWallpaper", "error creating GalleryAnimation json", e);
		}
		return json.toString();
	}
	
}
