/*
 * Holds lower and upper integer thresholds, both starting at 127, and routes them by name through
 * getInt/setInt and the JSON and parameter-string hooks. Names it does not know go to the base
 * class.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class ThresholdFilter extends ImageAdjustment {

	/**
	 * Nothing here keeps lower at or below upper, because setInt and readParams accept any int for
	 * either field.
	 */
	private int lower = 127;
	private int upper = 127;

	@Override
	protected final void appendParams(StringBuilder builder) {
		super.appendParams(builder);
		builder.append(",").append(lower);
		builder.append(",").append(upper);
	}

	@Override
	public final int getInt(String name) {
		int value;
		if ("lower".equals(name)) {
			value = lower;
		} else if ("upper".equals(name)) {
			value = upper;
		} else {
			value = super.getInt(name);
		}
		return value;
	}

	@Override
	protected final void writeParams(JSONObject object) throws JSONException {
		super.writeParams(object);
		object.put("lower", lower);
		object.put("upper", upper);
	}

	@Override
	public final void setInt(String name, int value) {
		if ("lower".equals(name)) {
			lower = value;
		} else if ("upper".equals(name)) {
			upper = value;
		} else {
			super.setInt(name, value);
		}
	}

	@Override
	protected final void readParams(JSONObject object) throws JSONException {
		super.readParams(object);

		// A missing key keeps the current value, so a partial object overrides only the keys it
		// holds.
		if (object.has("lower")) {
			lower = object.getInt("lower");
		}

		if (object.has("upper")) {
			upper = object.getInt("upper");
		}
	}

}
