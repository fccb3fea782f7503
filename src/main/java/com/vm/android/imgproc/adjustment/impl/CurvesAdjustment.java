/*
 * Holds one control point whose x and y floats both start at 0.5. It is reached by the keys "x"
 * and "y", which are also its JSON keys, and is written to the description.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class CurvesAdjustment extends ImageAdjustment
{
	private float pointX;
	private float pointY;

	public CurvesAdjustment()
	{
		pointX = 0.5f;
		pointY = 0.5f;
	}
	
	
	/**
	 * Any key other than "x" or "y" reads 0f from the base.
	 */
	@Override
	public final float getFloat(String param)
	{
		if ("x".equals(param)) return pointX;
		else if ("y".equals(param)) return pointY;
		return super.getFloat(param);
	}
	
	@Override
	public final void setFloat(String param, float value)
	{
		if ("x".equals(param)) pointX = value;
		else if ("y".equals(param)) pointY = value;
		else super.setFloat(param, value);
	}
	
	/**
	 * With defaults, an instance made by create describes as "Curves,0.5,0.5".
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(pointX);
		sb.append(",").append(pointY);
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("x", pointX);
    	obj.put("y", pointY);
    }
    
    /**
     * A missing coordinate keeps its current value, and values are narrowed from double to float.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("x")) pointX = (float)obj.getDouble("x");
    	if (obj.has("y")) pointY = (float)obj.getDouble("y");
    }
}
