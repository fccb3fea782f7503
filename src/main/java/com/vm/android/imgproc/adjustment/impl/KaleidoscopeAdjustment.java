/*
 * Holds a center point (center_x, center_y, both starting at 0.5), two angles, a radius and an
 * integer side count, all of which start at zero. The floats go through the float accessors and
 * the side count through the int accessors, each under the same key it uses in JSON. All six
 * values are appended to the description in a fixed order.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class KaleidoscopeAdjustment extends ImageAdjustment
{
	private float centerX;
	private float centerY;
	private float angle1;
	private float angle2;
	private float radius;
	private int sides;

	public KaleidoscopeAdjustment()
	{
		centerX = 0.5f;
		centerY = 0.5f;
		angle1 = 0f;
		angle2 = 0f;
		radius = 0f;
		sides = 0;
	}
	

	/**
	 * "sides" is the only int key. Asking getFloat for "sides" returns 0f from the base.
	 */
	@Override
	public final int getInt(String param)
	{
		if ("sides".equals(param))
		{
			return sides;
		}
		else
		{
			return super.getInt(param);
		}
	}

	@Override
	public final float getFloat(String param)
	{
		if ("center_x".equals(param)) return centerX;
		else if ("center_y".equals(param)) return centerY;
		else if ("angle_1".equals(param)) return angle1;
		else if ("angle_2".equals(param)) return angle2;
		else if ("radius".equals(param)) return radius;
		return super.getFloat(param);
	}
	
	
	@Override
	public final void setFloat(String param, float value)
	{
		if ("center_x".equals(param)) centerX = value;
		else if ("center_y".equals(param)) centerY = value;
		else if ("angle_1".equals(param)) angle1 = value;
		else if ("angle_2".equals(param)) angle2 = value;
		else if ("radius".equals(param)) radius = value;
		else super.setFloat(param, value);
	}
	
	/**
	 * The value is stored as given, with no range check, so 0 and negative counts are kept.
	 */
	@Override
	public final void setInt(String param, int value)
	{
		if ("sides".equals(param))
		{
			sides = value;
		}
		else
		{
			super.setInt(param, value);
		}
	}
	
	/**
	 * With defaults, an instance made by create describes as "Kaleidoscope,0.5,0.5,0.0,0.0,0.0,0".
	 * A change to any one of the six values changes the description and so the cache key.
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(centerX);
		sb.append(",").append(centerY);
		sb.append(",").append(angle1);
		sb.append(",").append(angle2);
		sb.append(",").append(radius);
		sb.append(",").append(sides);
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("center_x", centerX);
    	obj.put("center_y", centerY);
    	obj.put("angle_1", angle1);
    	obj.put("angle_2", angle2);
    	obj.put("radius", radius);
    	obj.put("sides", sides);
    }
    
    /**
     * Each of the six keys is optional, and a missing one keeps its current value. The floats are
     * narrowed from double.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("center_x")) centerX = (float)obj.getDouble("center_x");
    	if (obj.has("center_y")) centerY = (float)obj.getDouble("center_y");
    	if (obj.has("angle_1")) angle1 = (float)obj.getDouble("angle_1");
    	if (obj.has("angle_2")) angle2 = (float)obj.getDouble("angle_2");
    	if (obj.has("radius")) radius = (float)obj.getDouble("radius");
    	if (obj.has("sides")) sides = obj.getInt("sides");
    }
}
