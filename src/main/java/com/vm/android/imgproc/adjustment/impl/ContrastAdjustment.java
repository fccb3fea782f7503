/*
 * Keeps brightness and contrast as floats that both start at 0.5. They are moved between the
 * string-keyed accessors, the description used in cache keys, and JSON.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class ContrastAdjustment extends ImageAdjustment
{
	private float brightness;
	private float contrast;

	public ContrastAdjustment()
	{
		brightness = 0.5f;
		contrast = 0.5f;
	}
	
	
	/**
	 * Keys other than "brightness" and "contrast" read 0f from the base, not the 0.5 default.
	 */
	@Override
	public final float getFloat(String param)
	{
		if ("brightness".equals(param)) return brightness;
		else if ("contrast".equals(param)) return contrast;
		return super.getFloat(param);
	}
	
	@Override
	public final void setFloat(String param, float value)
	{
		if ("brightness".equals(param)) brightness = value;
		else if ("contrast".equals(param)) contrast = value;
		else super.setFloat(param, value);
	}
	
	/**
	 * The order is brightness then contrast. Changing either value changes the description and so
	 * the CacheKey string.
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(brightness);
		sb.append(",").append(contrast);
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("brightness", brightness);
    	obj.put("contrast", contrast);
    }
    
    /**
     * JSON without a "contrast" key leaves contrast at its current value, 0.5 for a new instance.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("brightness")) brightness = (float)obj.getDouble("brightness");
    	if (obj.has("contrast")) contrast = (float)obj.getDouble("contrast");
    }
}
