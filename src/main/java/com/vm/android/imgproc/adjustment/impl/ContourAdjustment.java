/*
 * Stores three float parameters, level, offset and scale, all starting at 0. They can be read and
 * written by key and are carried through the description and JSON.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class ContourAdjustment extends ImageAdjustment
{
	private float level;
	private float offset;
	private float scale;

	public ContourAdjustment()
	{
		level = 0f;
		offset = 0f;
		scale = 0f;
	}
	
	
	/**
	 * Only float keys are served here. getInt and getBoolean on this class return the base
	 * defaults.
	 */
	@Override
	public final float getFloat(String param)
	{
		if ("level".equals(param)) return level;
		else if ("offset".equals(param)) return offset;
		else if ("scale".equals(param)) return scale;
		return super.getFloat(param);
	}
	
	@Override
	public final void setFloat(String param, float value)
	{
		if ("level".equals(param)) level = value;
		else if ("offset".equals(param)) offset = value;
		else if ("scale".equals(param)) scale = value;
		else super.setFloat(param, value);
	}
	
	/**
	 * Floats use Java's float-to-string form. With defaults, an instance made by create describes
	 * as "Contour,0.0,0.0,0.0".
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(level);
		sb.append(",").append(offset);
		sb.append(",").append(scale);
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("level", level);
    	obj.put("offset", offset);
    	obj.put("scale", scale);
    }
    
    /**
     * Values are read as double and narrowed to float. A missing key keeps its current value.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("level")) level = (float)obj.getDouble("level");
    	if (obj.has("offset")) offset = (float)obj.getDouble("offset");
    	if (obj.has("scale")) scale = (float)obj.getDouble("scale");
    }
}
