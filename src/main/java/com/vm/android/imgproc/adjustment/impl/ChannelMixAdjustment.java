/*
 * Holds three integer channel values under the keys "r", "g" and "b", all starting at 0. They are
 * exposed through the int accessors, the description string and JSON.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelMixAdjustment extends ImageAdjustment
{
	private int red, green, blue;

	public ChannelMixAdjustment()
	{
		red = 0;
		green = 0;
		blue = 0;
	}
	
	
	/**
	 * Keys are compared case-sensitively, so "R" goes to the base and reads 0.
	 */
	@Override
	public final int getInt(String param)
	{
		if ("r".equals(param))
		{
			return red;
		}
		else if ("g".equals(param))
		{
			return green;
		}
		else if ("b".equals(param))
		{
			return blue;
		}
		else
		{
			return super.getInt(param);
		}
	}
	
	@Override
	public final void setInt(String param, int value)
	{
		if ("r".equals(param))
		{
			red = value;
		}
		else if ("g".equals(param))
		{
			green = value;
		}
		else if ("b".equals(param))
		{
			blue = value;
		}
		else
		{
			super.setInt(param, value);
		}
	}
	
	/**
	 * For an instance made by create with red 10, green 0 and blue -5, describe gives
	 * "ChannelMix,10,0,-5".
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(red);
		sb.append(",").append(green);
		sb.append(",").append(blue);
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("r", red);
    	obj.put("g", green);
    	obj.put("b", blue);
    }
    
    /**
     * A key missing from the JSON leaves its current value. A present but non-numeric value throws
     * JSONException back to fromJson.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("r")) red = obj.getInt("r");
    	if (obj.has("g")) green = obj.getInt("g");
    	if (obj.has("b")) blue = obj.getInt("b");
    }
}
