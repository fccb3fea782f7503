/*
 * Carries the weather condition, which defaults to Clear. WallpaperScene.applyWeather reads it
 * through getWeather.
 */
package com.vm.android.gallerywp.model;

import com.vm.android.weather.WeatherCondition;

public final class WeatherSettings {

	private WeatherCondition weather = WeatherCondition.Clear;
	private int rainCount = -1;
	private int stormCount = -1;
	private int sleetCount = -1;

	public WeatherSettings() {
	}

	public WeatherSettings(WeatherCondition weather) {
		this.weather = weather;
		this.rainCount = 20;
	}

	public final WeatherCondition getWeather() {
		return weather;
	}
}
