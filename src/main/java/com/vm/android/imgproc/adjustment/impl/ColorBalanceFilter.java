/*
 * Holds three packed-int color settings named high, mid and shadow, and exposes them by name
 * through getInt/setInt, through the JSON writeParams/readParams pair and through the comma-joined
 * parameter string. Each hook calls the base class first and then adds these three, and a name
 * that matches none of them goes to the base class. Values read back from JSON arrive in the same
 * fields that setInt writes.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class ColorBalanceFilter extends ImageAdjustment {

	/**
	 * All three fields start from the same packed value. readParams leaves a field as it is when
	 * its key is missing.
	 */
	private int high = 0xFF000000;
	private int mid = 0xFF000000;
	private int shadow = 0xFF000000;

	@Override
	protected final void appendParams(StringBuilder builder) {
		super.appendParams(builder);
		builder.append(",").append(high);
		builder.append(",").append(mid);
		builder.append(",").append(shadow);
	}

	@Override
	public final int getInt(String name) {
		int value;
		if ("high".equals(name)) {
			value = high;
		} else if ("mid".equals(name)) {
			value = mid;
		} else if ("shadow".equals(name)) {
			value = shadow;
		} else {
			value = super.getInt(name);
		}
		return value;
	}

	@Override
	protected final void writeParams(JSONObject object) throws JSONException {
		super.writeParams(object);
		object.put("high", high);
		object.put("mid", mid);
		object.put("shadow", shadow);
	}

	@Override
	public final void setInt(String name, int value) {
		if ("high".equals(name)) {
			high = value;
		} else if ("mid".equals(name)) {
			mid = value;
		} else if ("shadow".equals(name)) {
			shadow = value;
		} else {
			super.setInt(name, value);
		}
	}

	@Override
	protected final void readParams(JSONObject object) throws JSONException {
		super.readParams(object);

		if (object.has("high")) {
			high = object.getInt("high");
		}

		if (object.has("mid")) {
			mid = object.getInt("mid");
		}

		if (object.has("shadow")) {
			shadow = object.getInt("shadow");
		}
	}

}
