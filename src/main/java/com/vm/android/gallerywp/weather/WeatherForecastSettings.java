/*
 * A single enabled flag for weather forecasts, stored in JSON under the key enable and false
 * unless parsed as true.
 */
package com.vm.android.gallerywp.weather;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherForecastSettings {

	/**
	 * No setter is shown here, so an instance from create stays false.
	 */
	boolean enabled = false;
	
	
	private WeatherForecastSettings() {
		
	}
	
	public static WeatherForecastSettings create() {
		return new WeatherForecastSettings();
	}

	public static WeatherForecastSettings fromJson(String json) {
		// Any failure, whether malformed JSON, a missing enable key or a value that cannot be read
		// as a boolean, is logged and leaves the flag false.
		WeatherForecastSettings weatherForecastSettings = new WeatherForecastSettings();
		try {
			JSONObject data = new JSONObject(json);
			weatherForecastSettings.enabled = data.getBoolean("enable");
		} catch (JSONException e) {
			Log.e("GalleryWallpaper", "error parsing WeatherForecastSettings json", e);
		} catch (Exception e) {
			Log.e("GalleryWallpaper", "error parsing WeatherForecastSettings json", e);
		}
		return weatherForecastSettings;
	}
	
	public final boolean isEnabled() {
		return enabled;
	}

	public final String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("enable", enabled);
		} catch (JSONException e) {
			Log.e("GalleryWallpaper", "error creating WeatherEffects json", e);
		}
		return json.toString();
	}
	
}
