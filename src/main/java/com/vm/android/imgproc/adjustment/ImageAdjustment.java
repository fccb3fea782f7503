/*
 * Base adjustment that holds an AdjustmentType and offers string-keyed getters and setters for
 * int, float and boolean parameters. Here they do nothing, and subclasses override them. create
 * instantiates the type's class by reflection and then sets the type on it. fromJson reads the
 * "type" key to pick the class and then lets readParams fill the fields. toJson and describe each
 * write the type name first and then call a subclass hook. For round trips, writeParams and
 * readParams must use the same keys.
 */
package com.vm.android.imgproc.adjustment;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines common behaviour for all image adjustments.
 */
public class ImageAdjustment
{
	/**
	 * Filled lazily by getTypes and shared by all instances.
	 */
	private static AdjustmentType[] types;

	private AdjustmentType type;
    
    /**
     * Subclass constructors reach this through the implicit super() call, and the fallbacks in
     * create and fromJson use it directly. The type stays None until setType changes it.
     */
    protected ImageAdjustment()
    {
    	type = AdjustmentType.None;
    }
    
    private ImageAdjustment(AdjustmentType type)
    {
    	this.type = type;
    }
    
    public static ImageAdjustment createDefault()
    {
    	return new ImageAdjustment(AdjustmentType.None);
    }
    
    /**
     * A reflection failure is logged and replaced by a plain ImageAdjustment, so the result is not
     * null on those paths. setType then runs on whichever instance was made, so even the fallback
     * reports the requested type.
     */
    public static ImageAdjustment create(AdjustmentType type)
    {
    	ImageAdjustment adj = null;
    	try
    	{
    		adj = (ImageAdjustment)type.getImplClass().newInstance();
    	}
    	catch (IllegalAccessException ex)
    	{
    		Log.e("ImageProcessing", "error instantiating ImageAdjustment", ex);
    	}
    	catch (InstantiationException ex)
    	{
    		Log.e("ImageProcessing", "error instantiating ImageAdjustment", ex);
    	}
    	
    	if (adj == null) adj = new ImageAdjustment();
    	
    	adj.setType(type);
    	return adj;
    }
    
    /**
     * Returns a fixed set of five types rather than all values(). Callers share the same array on
     * every call.
     */
    public static AdjustmentType[] getTypes()
    {
    	if (types == null)
    	{
    		types = new AdjustmentType[5];
			types[0] = AdjustmentType.None;
			types[1] = AdjustmentType.Emboss;
			types[2] = AdjustmentType.Diffuse;
			types[3] = AdjustmentType.Displace;
			types[4] = AdjustmentType.Grayscale;
    	}
    	return types;
    }
    
    /**
     * For example, {"type":"Gain","gain":0.8} gives a GainAdjustment with gain 0.8 and bias left
     * at 0.5. An unknown type name becomes None. A missing "type" key or malformed text lands in a
     * catch and gives a plain ImageAdjustment of type None. If readParams fails partway, the
     * partly filled instance is returned.
     */
    public static ImageAdjustment fromJson(String json)
    {
    	ImageAdjustment adj = null;
    	try
    	{
			JSONObject obj = new JSONObject(json);
			adj = ImageAdjustment.create(AdjustmentType.fromName(obj.getString("type")));
			adj.readParams(obj);
    	}
    	catch (JSONException ex)
    	{
	    	Log.e("ImageProcessing", "error parsing ImageAdjustment json", ex);
    	}
    	catch (Exception ex)
    	{
	    	Log.e("ImageProcessing", "error parsing ImageAdjustment json", ex);
    	}
    	
    	return (adj != null) ? adj : new ImageAdjustment();
    }
    
    public final void setType(AdjustmentType type)
    {
    	this.type = type;
    }
    
    public final AdjustmentType getType()
    {
    	return type;
    }
    

    /**
     * Keys a subclass does not recognise fall through to these defaults. Getters return 0, 0f or
     * false, and setters do nothing.
     */
    public int getInt(String param)
    {
    	return 0;
    }
    
    public void setInt(String param, int value)
    {
    }
    
    
    public float getFloat(String param)
    {
    	return 0f;
    }
    
    public void setFloat(String param, float value)
    {
    }
    
    
    public boolean getBoolean(String param)
    {
    	return false;
    }
    
    public void setBoolean(String param, boolean value)
    {
    }
    
    
    /**
     * Each override calls super first and then appends ",value" per field. The base adds nothing,
     * so a None adjustment describes as just "None".
     */
    protected void appendParams(StringBuilder sb)
    {
    }
    
    protected void writeParams(JSONObject obj) throws JSONException
    {
    }
    
    protected void readParams(JSONObject obj) throws JSONException
    {
    }
    
    /**
     * A JSONException is only logged, so the returned string may be missing the fields that come
     * after the put that failed.
     */
    public final String toJson()
    {
    	JSONObject obj = new JSONObject();
    	try
    	{
	    	obj.put("type", type.name());
	    	writeParams(obj);
    	}
    	catch (JSONException ex)
    	{
	    	Log.e("ImageProcessing", "error creating ImageAdjustment json", ex);
    	}
    	return obj.toString();
    }
    
    public final String describe()
    {
    	StringBuilder sb = new StringBuilder(type.name());
    	appendParams(sb);
    	return sb.toString();
    }
    
}
