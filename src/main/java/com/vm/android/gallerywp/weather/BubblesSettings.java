/*
 * Bubbles animation settings, a count and a color that default to 6 white bubbles, added to the
 * JSON that GalleryAnimation reads and writes.
 */
package com.vm.android.gallerywp.weather;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;

public class BubblesSettings extends GalleryAnimation {

	private int count;
	private int color;
	
	public BubblesSettings() {
		count = 6;
		color = Color.WHITE;
	}
	
	public final int getCount() {
		return count;
	}
	
	public final void setCount(int newCount) {
		count = newCount;
	}
	
	@Override
	protected final void saveFields(JSONObject data) throws JSONException {
		// Calling super first puts type and enabled in the same object as count and color.
		super.saveFields(data);
		data.put("count", count);
		data.put("color", color);
	}

	public final int getColor() {
		return color;
	}

	public final void setColor(int newColor) {
		color = newColor;
	}

	@Override
	protected final void loadFields(JSONObject data) throws JSONException {
		// The base fields load first, and a missing count or color key keeps the constructor's
		// default.
		super.loadFields(data);
		if (data.has("count")) {
			count = data.getInt("count");
		}
		if (data.has("color")) {
			color = data.getInt("color");
		}
	}
	
}
