/*
 * Holds two float radii and two flags, invert and normalize, all starting at 0 or false, each
 * readable and writable by string key. The radius keys "radius_1" and "radius_2" and the flag keys
 * "invert" and "normalize" are also the JSON keys. The description lists the radii and then the
 * flags as 1 or 0.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class DoGAdjustment extends ImageAdjustment
{
	private float radius1;
	private float radius2;
	private boolean invert;
	private boolean normalize;

	public DoGAdjustment()
	{
		radius1 = 0f;
		radius2 = 0f;
		invert = false;
		normalize = false;
	}
	
	
	/**
	 * There are no int parameters, so getInt falls back to the base and returns 0.
	 */
	@Override
	public final float getFloat(String param)
	{
		if ("radius_1".equals(param)) return radius1;
		else if ("radius_2".equals(param)) return radius2;
		return super.getFloat(param);
	}
	
	@Override
	public final void setFloat(String param, float value)
	{
		if ("radius_1".equals(param)) radius1 = value;
		else if ("radius_2".equals(param)) radius2 = value;
		else super.setFloat(param, value);
	}


	/**
	 * Any key other than the two flags goes to the base setter and is ignored.
	 */
	@Override
	public final void setBoolean(String param, boolean value)
	{
		if ("invert".equals(param))
		{
			invert = value;
		}
		else if ("normalize".equals(param))
		{
			normalize = value;
		}
		else
		{
			super.setBoolean(param, value);
		}
	}
	
	/**
	 * For an instance made by create, radius1 1.5, radius2 3.0, invert on and normalize off
	 * describe as "DoG,1.5,3.0,1,0".
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(radius1);
		sb.append(",").append(radius2);
		sb.append(",").append(invert ? 1 : 0);
		sb.append(",").append(normalize ? 1 : 0);
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("radius_1", radius1);
    	obj.put("radius_2", radius2);
    	obj.put("invert", invert);
    	obj.put("normalize", normalize);
    }
    
    /**
     * A key missing from the JSON keeps its current value. A radius stored as an integer such as 2
     * still reads back through getDouble as 2.0.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("radius_1")) radius1 = (float)obj.getDouble("radius_1");
    	if (obj.has("radius_2")) radius2 = (float)obj.getDouble("radius_2");
    	if (obj.has("invert")) invert = obj.getBoolean("invert");
    	if (obj.has("normalize")) normalize = obj.getBoolean("normalize");
    }

    @Override
    public final boolean getBoolean(String param)
    {
		if ("invert".equals(param))
		{
			return invert;
		}
		else if ("normalize".equals(param))
		{
			return normalize;
		}
		else
		{
			return super.getBoolean(param);
		}
    }
}
