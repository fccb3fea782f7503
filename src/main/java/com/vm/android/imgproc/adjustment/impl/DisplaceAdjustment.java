/*
 * Holds a float amount, starting at 0, and an EdgeMode, starting at Zero. The mode is exposed
 * through the int accessors as its numeric code and turned back into a mode with
 * EdgeMode.fromValue.
 */
package com.vm.android.imgproc.adjustment.impl;

import com.vm.android.imgproc.adjustment.EdgeMode;
import com.vm.android.imgproc.adjustment.ImageAdjustment;

import org.json.JSONException;
import org.json.JSONObject;

public class DisplaceAdjustment extends ImageAdjustment
{
	private float amount;
	/**
	 * Each assignment comes from the constructor or from EdgeMode.fromValue, which returns Zero
	 * for unknown codes.
	 */
	private EdgeMode edgeAction;
	
	public DisplaceAdjustment()
	{
		amount = 0f;
		edgeAction = EdgeMode.Zero;
	}
	
	
	@Override
	public final int getInt(String param)
	{
		if ("edge_action".equals(param))
		{
			return edgeAction.getValue();
		}
		else
		{
			return super.getInt(param);
		}
	}
	
	@Override
	public final float getFloat(String param)
	{
		if ("amount".equals(param)) return amount;
		return super.getFloat(param);
	}
	
	
	
	@Override
	public final void setFloat(String param, float value)
	{
		if ("amount".equals(param)) amount = value;
		else super.setFloat(param, value);
	}
	
	/**
	 * setInt("edge_action", 1) selects Clamp. An unknown code such as 9 selects Zero, and getInt
	 * then reports 0, not 9.
	 */
	@Override
	public final void setInt(String param, int value)
	{
		if ("edge_action".equals(param))
		{
			edgeAction = EdgeMode.fromValue(value);
		}
		else
		{
			super.setInt(param, value);
		}
	}
	
	/**
	 * The mode is written as its code. For example, amount 2.5 with Wrap describes as
	 * "Displace,2.5,2" for an instance made by create.
	 */
	@Override
	protected final void appendParams(StringBuilder sb)
	{
		super.appendParams(sb);
		sb.append(",").append(amount);
		sb.append(",").append(edgeAction.getValue());
	}
    
	@Override
    protected final void writeParams(JSONObject obj) throws JSONException
    {
    	super.writeParams(obj);
    	obj.put("amount", amount);
    	obj.put("edge_action", edgeAction.getValue());
    }
    
    
    /**
     * edge_action goes through the same fromValue mapping as setInt, so an unknown stored code
     * loads as Zero.
     */
    @Override
    protected final void readParams(JSONObject obj) throws JSONException
    {
    	super.readParams(obj);
    	if (obj.has("amount")) amount = (float)obj.getDouble("amount");
    	if (obj.has("edge_action")) edgeAction = EdgeMode.fromValue(obj.getInt("edge_action"));
    }
}
