/*
 * Butterflies animation settings: a count that defaults to 3, stored under the count key next to
 * the base type and enabled fields.
 */
package com.vm.android.gallerywp.weather;

import org.json.JSONException;
import org.json.JSONObject;

public class ButterfliesSettings extends GalleryAnimation {

	private int count;
	
	public ButterfliesSettings() {
		this.count = 3;
	}
	
	public final int getCount() {
		return count;
	}
	
	public final void setCount(int newCount) {
		count = newCount;
	}
	
	@Override
	protected final void saveFields(JSONObject data) throws JSONException {
		super.saveFields(data);
		data.put("count", count);
	}

	@Override
	protected final void loadFields(JSONObject data) throws JSONException {
		super.loadFields(data);
		// A missing count key leaves the current value in place.
		if (data.has("count")) {
			count = data.getInt("count");
		}
	}
	
}
