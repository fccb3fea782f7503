/*
 * Holds gain and bias floats, both starting at 0.5, under the keys "gain" and "bias" in the
 * accessors, description and JSON.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class GainAdjustment extends ImageAdjustment
{
	private float gain;
	private float bias;

	public GainAdjustment()
	{
		gain = 0.5f;
		bias = 0.5f;
	}
	
	
	/**
	 * An unknown key returns 0f from the base rather than the 0.5 default.
	 */
	@Override
	public final float getFloat(String param)
	{
		if ("gain".equals(param)) return gain;
		else if ("bias".equals(param)) return bias;
		return super.getFloat(param);
	}
	
	@Override
	public final void setFloat(String param, float value)
	{
		if ("gain".equals(param)) gain = value;
		else if ("bias".equals(param)) bias = value;
		else super.setFloat(param, value);
	}
	
	/**
	 * With defaults, an instance made by create describes as "Gain,0.5,0.5".
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(gain);
		sb.append(",").append(bias);
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("gain", gain);
    	obj.put("bias", bias);
    }
    
    /**
     * A field missing from the JSON keeps its current value, and values are narrowed from double
     * to float.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("gain")) gain = (float)obj.getDouble("gain");
    	if (obj.has("bias")) bias = (float)obj.getDouble("bias");
    }
}
