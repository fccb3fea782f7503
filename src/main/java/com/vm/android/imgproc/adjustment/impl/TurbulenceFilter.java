/*
 * Stores two float settings, scale and turbulence, both 0 by default, and routes them by name
 * through getFloat/setFloat, with the base class handling other names. writeParams and readParams
 * use the same two keys, so a written object reads back to the same values, up to the cast to
 * float.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class TurbulenceFilter extends ImageAdjustment {

	private float scale = 0;
	private float turbulence = 0;

	@Override
	protected final void appendParams(StringBuilder builder) {
		super.appendParams(builder);
		// The string lists scale before turbulence, after the base parameters. writeParams and
		// readParams handle them in the same order.
		builder.append(",").append(scale);
		builder.append(",").append(turbulence);
	}

	@Override
	public final float getFloat(String name) {
		float value;
		if ("scale".equals(name)) {
			value = scale;
		} else if ("turbulence".equals(name)) {
			value = turbulence;
		} else {
			value = super.getFloat(name);
		}
		return value;
	}

	@Override
	protected final void writeParams(JSONObject object) throws JSONException {
		super.writeParams(object);
		object.put("scale", scale);
		object.put("turbulence", turbulence);
	}

	@Override
	public final void setFloat(String name, float value) {
		if ("scale".equals(name)) {
			scale = value;
		} else if ("turbulence".equals(name)) {
			turbulence = value;
		} else {
			super.setFloat(name, value);
		}
	}

	@Override
	protected final void readParams(JSONObject object) throws JSONException {
		super.readParams(object);

		if (object.has("scale")) {
			scale = (float) object.getDouble("scale");
		}

		if (object.has("turbulence")) {
			turbulence = (float) object.getDouble("turbulence");
		}
	}

}
