/*
 * Holds an integer level, starting at 2, and two flags, colorDither and serpentine, both starting
 * false. The accessor keys "level", "color_dither" and "serpentine" are also the JSON keys. The
 * description writes the flags as 1 or 0.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class DiffusionAdjustment extends ImageAdjustment
{
	private int level;
	private boolean colorDither;
	private boolean serpentine;

	public DiffusionAdjustment()
	{
		level = 2;
		colorDither = false;
		serpentine = false;
	}
	

	/**
	 * Only "level" is an int key. The flags are reached through the boolean accessors.
	 */
	@Override
	public final int getInt(String param)
	{
		if ("level".equals(param))
		{
			return level;
		}
		else
		{
			return super.getInt(param);
		}
	}
	

	@Override
	public final void setInt(String param, int value)
	{
		if ("level".equals(param))
		{
			level = value;
		}
		else
		{
			super.setInt(param, value);
		}
	}

	/**
	 * The flag key is "color_dither" with an underscore, the same spelling writeParams and
	 * readParams use.
	 */
	@Override
	public final void setBoolean(String param, boolean value)
	{
		if ("color_dither".equals(param))
		{
			colorDither = value;
		}
		else if ("serpentine".equals(param))
		{
			serpentine = value;
		}
		else
		{
			super.setBoolean(param, value);
		}
	}
	
	/**
	 * Booleans are written as 1 or 0 so the description stays numeric. Defaults give
	 * "Diffusion,2,0,0", and turning on serpentine gives "Diffusion,2,0,1".
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(level);
		sb.append(",").append(colorDither ? 1 : 0);
		sb.append(",").append(serpentine ? 1 : 0);
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("level", level);
    	obj.put("color_dither", colorDither);
    	obj.put("serpentine", serpentine);
    }
    
    /**
     * A missing key keeps its current value. A value that cannot be read as the expected type
     * throws JSONException.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("level")) level = obj.getInt("level");
    	if (obj.has("color_dither")) colorDither = obj.getBoolean("color_dither");
    	if (obj.has("serpentine")) serpentine = obj.getBoolean("serpentine");
    }

    /**
     * An unknown key returns false from the base.
     */
    @Override
    public final boolean getBoolean(String param)
    {
		if ("color_dither".equals(param))
		{
			return colorDither;
		}
		else if ("serpentine".equals(param))
		{
			return serpentine;
		}
		else
		{
			return super.getBoolean(param);
		}
    }
}
