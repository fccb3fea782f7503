/*
 * Keeps an integer amount and a float density. Each is reachable only through its own typed pair:
 * getInt/setInt for amount, getFloat/setFloat for density. Any other name, including the right
 * name through the wrong type, goes to the base class. Parameters are appended and written after
 * the base class's, amount before density.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class NoiseFilter extends ImageAdjustment {

	private int amount = 0;
	private float density = 0;

	@Override
	protected final void appendParams(StringBuilder builder) {
		super.appendParams(builder);
		builder.append(",").append(amount);
		builder.append(",").append(density);
	}

	@Override
	public final float getFloat(String name) {
		float value;
		if ("density".equals(name)) {
			value = density;
		} else {
			value = super.getFloat(name);
		}
		return value;
	}

	@Override
	protected final void writeParams(JSONObject object) throws JSONException {
		super.writeParams(object);
		object.put("amount", amount);
		object.put("density", density);
	}

	@Override
	public final int getInt(String name) {
		int value;
		if ("amount".equals(name)) {
			value = amount;
		} else {
			value = super.getInt(name);
		}
		return value;
	}

	@Override
	public final void setInt(String name, int value) {
		if ("amount".equals(name)) {
			amount = value;
		} else {
			super.setInt(name, value);
		}
	}

	@Override
	public final void setFloat(String name, float value) {
		if ("density".equals(name)) {
			density = value;
		} else {
			super.setFloat(name, value);
		}
	}

	@Override
	protected final void readParams(JSONObject object) throws JSONException {
		super.readParams(object);

		if (object.has("amount")) {
			// A key that is present but holds no number makes getInt throw JSONException, which
			// leaves readParams partway through.
			amount = object.getInt("amount");
		}

		if (object.has("density")) {
			density = (float) object.getDouble("density");
		}
	}

}
