/*
 * Stores an input pair (low_level, high_level) and an output pair (low_output, high_output) as
 * floats, each pair starting at 0 and 1. The same snake_case keys are shared by getFloat,
 * setFloat, writeParams and readParams, so a value written to JSON reads back under the same name.
 * appendParams adds the four values after the base class's part in a fixed order.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelsFilter extends ImageAdjustment {

	private float lowLevel = 0;
	private float highLevel = 1;
	private float lowOutput = 0;
	private float highOutput = 1;

	@Override
	protected final void appendParams(StringBuilder builder) {
		super.appendParams(builder);
		// Anything that splits this string relies on this order. With the defaults, the string
		// gains ",0.0,1.0,0.0,1.0" after the base part.
		builder.append(",").append(lowLevel);
		builder.append(",").append(highLevel);
		builder.append(",").append(lowOutput);
		builder.append(",").append(highOutput);
	}

	@Override
	public final float getFloat(String name) {
		float value;
		if ("low_level".equals(name)) {
			value = lowLevel;
		} else if ("high_level".equals(name)) {
			value = highLevel;
		} else if ("low_output".equals(name)) {
			value = lowOutput;
		} else if ("high_output".equals(name)) {
			value = highOutput;
		} else {
			value = super.getFloat(name);
		}
		return value;
	}

	@Override
	protected final void writeParams(JSONObject object) throws JSONException {
		super.writeParams(object);
		object.put("low_level", lowLevel);
		object.put("high_level", highLevel);
		object.put("low_output", lowOutput);
		object.put("high_output", highOutput);
	}

	@Override
	public final void setFloat(String name, float value) {
		if ("low_level".equals(name)) {
			lowLevel = value;
		} else if ("high_level".equals(name)) {
			highLevel = value;
		} else if ("low_output".equals(name)) {
			lowOutput = value;
		} else if ("high_output".equals(name)) {
			highOutput = value;
		} else {
			super.setFloat(name, value);
		}
	}

	@Override
	protected final void readParams(JSONObject object) throws JSONException {
		super.readParams(object);

		if (object.has("low_level")) {
			// JSON numbers come back as doubles. The narrowing cast keeps only float precision, so
			// a written value may not read back bit for bit.
			lowLevel = (float) object.getDouble("low_level");
		}

		if (object.has("high_level")) {
			highLevel = (float) object.getDouble("high_level");
		}

		if (object.has("low_output")) {
			lowOutput = (float) object.getDouble("low_output");
		}

		if (object.has("high_output")) {
			highOutput = (float) object.getDouble("high_output");
		}
	}

}
