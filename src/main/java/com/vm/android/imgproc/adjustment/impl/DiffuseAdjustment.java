/*
 * Holds a single float, scale, starting at 0, under the key "scale" in the accessors, description
 * and JSON.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class DiffuseAdjustment extends ImageAdjustment
{
	private float scale;

	public DiffuseAdjustment()
	{
		scale = 0f;
	}
	
	
	@Override
	public final float getFloat(String param)
	{
		if ("scale".equals(param)) return scale;
		return super.getFloat(param);
	}

	/**
	 * Any other key goes to the base setter and is ignored.
	 */
	@Override
	public final void setFloat(String param, float value)
	{
		if ("scale".equals(param))
		{
			scale = value;
		}
		else
		{
			super.setFloat(param, value);
		}
	}
	
	/**
	 * With the default, an instance made by create describes as "Diffuse,0.0".
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(scale);
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("scale", scale);
    }
    
    /**
     * Without a "scale" key, scale keeps its current value.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("scale")) scale = (float)obj.getDouble("scale");
    }
}
