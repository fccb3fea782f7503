/*
 * Holds three floats, direction, elevation and bump height, each starting at 0. They use the keys
 * "direction", "elevation" and "bump_height" in both the accessors and JSON.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class EmbossAdjustment extends ImageAdjustment
{
	private float direction;
	private float elevation;
	private float bumpHeight;

	public EmbossAdjustment()
	{
		direction = 0f;
		elevation = 0f;
		bumpHeight = 0f;
	}
	
	
	/**
	 * bumpHeight is reached only through the key "bump_height". The key "bumpHeight" goes to the
	 * base and reads 0f.
	 */
	@Override
	public final float getFloat(String param)
	{
		if ("direction".equals(param)) return direction;
		else if ("elevation".equals(param)) return elevation;
		else if ("bump_height".equals(param)) return bumpHeight;
		return super.getFloat(param);
	}
	
	@Override
	public final void setFloat(String param, float value)
	{
		if ("direction".equals(param)) direction = value;
		else if ("elevation".equals(param)) elevation = value;
		else if ("bump_height".equals(param)) bumpHeight = value;
		else super.setFloat(param, value);
	}
	
	/**
	 * The order is direction, elevation, bump height. With direction 1.0 and the others at 0, an
	 * instance made by create describes as "Emboss,1.0,0.0,0.0".
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(direction);
		sb.append(",").append(elevation);
		sb.append(",").append(bumpHeight);
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("direction", direction);
    	obj.put("elevation", elevation);
    	obj.put("bump_height", bumpHeight);
    }
    
    /**
     * Each key is optional, so a missing one keeps its current value. Numbers are narrowed from
     * double to float.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("direction")) direction = (float)obj.getDouble("direction");
    	if (obj.has("elevation")) elevation = (float)obj.getDouble("elevation");
    	if (obj.has("bump_height")) bumpHeight = (float)obj.getDouble("bump_height");
    }
}
