/*
 * Holds hue, saturation and brightness factors as floats starting at 0. They are exposed under the
 * keys "h_factor", "s_factor" and "b_factor", which are also the JSON keys.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class HueSaturationBrightnessAdjustment extends ImageAdjustment
{
	/**
	 * The accessors and JSON reach these fields only through the short keys, never the field
	 * names.
	 */
	private float hueFactor;
	private float saturationFactor;
	private float brightnessFactor;

	public HueSaturationBrightnessAdjustment()
	{
		hueFactor = 0f;
		saturationFactor = 0f;
		brightnessFactor = 0f;
	}
	
	
	/**
	 * A key such as "hue" is not recognised and reads 0f from the base.
	 */
	@Override
	public final float getFloat(String param)
	{
		if ("h_factor".equals(param)) return hueFactor;
		else if ("s_factor".equals(param)) return saturationFactor;
		else if ("b_factor".equals(param)) return brightnessFactor;
		return super.getFloat(param);
	}
	
	@Override
	public final void setFloat(String param, float value)
	{
		if ("h_factor".equals(param)) hueFactor = value;
		else if ("s_factor".equals(param)) saturationFactor = value;
		else if ("b_factor".equals(param)) brightnessFactor = value;
		else super.setFloat(param, value);
	}
	
	/**
	 * The order is hue, saturation, brightness. Factors 0.1, 0 and -0.2 give
	 * "HSBAdjust,0.1,0.0,-0.2" for an instance made by create.
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(hueFactor);
		sb.append(",").append(saturationFactor);
		sb.append(",").append(brightnessFactor);
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("h_factor", hueFactor);
    	obj.put("s_factor", saturationFactor);
    	obj.put("b_factor", brightnessFactor);
    }
    
    /**
     * A missing key keeps its current value, and values are narrowed from double to float.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("h_factor")) hueFactor = (float)obj.getDouble("h_factor");
    	if (obj.has("s_factor")) saturationFactor = (float)obj.getDouble("s_factor");
    	if (obj.has("b_factor")) brightnessFactor = (float)obj.getDouble("b_factor");
    }
}
