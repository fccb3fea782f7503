/*
 * Weather effect modes, each paired with a string resource for its display label; Off is the
 * default, and parse turns a stored name back into a mode.
 */
package com.vm.android.gallerywp.weather;

import android.util.Log;

import com.vm.android.gallerywp.lite.R;

public enum WeatherEffectsSetting {
	
	Off(R.string.weather_effect_off),
	Automatic(R.string.weather_effect_automatic),
	Sun(R.string.weather_effect_sun),
	Rain(R.string.weather_effect_rain),
	Snow(R.string.weather_effect_snow)
	;
	
	private int resId;
	
	private WeatherEffectsSetting(int resId) {
		this.resId = resId;
	}
	
	public static WeatherEffectsSetting getDefault() {
		return Off;
	}
	
	public static WeatherEffectsSetting parse(String input) {
		WeatherEffectsSetting result;
		try {
			// valueOf matches only the exact, case-sensitive constant name; any other name gives
			// Off.
			result = WeatherEffectsSetting.valueOf(input);
		} catch (IllegalArgumentException e) {
			Log.w("GalleryWallpaper", "couldn't create WeatherEffectsSetting from value", e);
			result = getDefault();
		}
		return result;
	}
	
	public final int getResId() {
		return resId;
	}
	
	public final String getName() {
		return name();
	}
	
	public final boolean isActive() {
		// True only for Off, Sun and Rain; Automatic and Snow return false.
		return Off.equals(this) || Sun.equals(this) || Rain.equals(this);
	}

}
