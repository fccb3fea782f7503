/*
 * Runnable that performs one weather request off the caller's thread. It downloads JSON from url,
 * reads either the current-condition block or the first forecast day, and maps the numeric weather
 * code onto a WeatherCondition. It then posts a WeatherResultTask to the provider's Handler. A
 * null date selects the current block, and any other date selects the forecast.
 */
package com.vm.android.weather;

import android.util.Log;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

final class WeatherFetchTask
	implements Runnable
{

	final WorldWeatherOnline provider;
	private final Date date;
	private final WeatherListener listener;
	private final String url;

	WeatherFetchTask(WorldWeatherOnline provider, String url, Date date, WeatherListener listener)
	{
		this.provider = provider;
		this.url = url;
		this.date = date;
		this.listener = listener;
	}

	public final void run()
	{
		int condCode = 0;
		boolean isCurrent = false;
		Log.i("Weather", "Retrieving weather: " + url);
		// fetchJson returns null on any network or parse failure, and this run then has nothing to
		// post.
		JSONObject jsonObject = WorldWeatherOnline.fetchJson(url);
		try
		{
			Log.i("Weather", "Retrieved weather: " + jsonObject);
			if(jsonObject != null)
			{
				jsonObject = jsonObject.getJSONObject("data");
				// An error reply is only logged, and the listener hears nothing.
				if(jsonObject.has("error"))
				{
					Log.e("Weather", "Error retrieving weather from WWO: " + jsonObject.getJSONArray("error").getJSONObject(0).getString("msg"));
				} else
				{
					if(date == null)
						isCurrent = true;
					jsonObject = jsonObject.getJSONArray(isCurrent ? "current_condition" : "weather").getJSONObject(0);
					int tempC = (int)jsonObject.getDouble(isCurrent ? "temp_C" : "tempMaxC");
					// Only the current block reads pressure and humidity; forecasts pass -1 for
					// both.
					int pressure = isCurrent ? (int)jsonObject.getDouble("pressure") : -1;
					int humidity = isCurrent ? (int)jsonObject.getDouble("humidity") : -1;
					condCode = Integer.parseInt(jsonObject.getString("weatherCode"));
					WeatherCondition condition;
					// The code tables are checked in this order and must be sorted for
					// binarySearch. A code found in none of them falls back to Cloudy.
					if(Arrays.binarySearch(WorldWeatherOnline.CLEAR_CODES, condCode) >= 0)
						condition = WeatherCondition.Clear;
					else if(Arrays.binarySearch(WorldWeatherOnline.CLOUDY_CODES, condCode) >= 0)
						condition = WeatherCondition.Cloudy;
					else if(Arrays.binarySearch(WorldWeatherOnline.OVERCAST_CODES, condCode) >= 0)
						condition = WeatherCondition.Overcast;
					else if(Arrays.binarySearch(WorldWeatherOnline.RAIN_CODES, condCode) >= 0)
						condition = WeatherCondition.Rain;
					else if(Arrays.binarySearch(WorldWeatherOnline.STORM_CODES, condCode) >= 0)
						condition = WeatherCondition.Storm;
					else if(Arrays.binarySearch(WorldWeatherOnline.SNOW_CODES, condCode) >= 0)
						condition = WeatherCondition.Snow;
					else if(Arrays.binarySearch(WorldWeatherOnline.SLEET_CODES, condCode) >= 0)
						condition = WeatherCondition.Sleet;
					else
						condition = WeatherCondition.Cloudy;
					// Posting moves delivery onto the Handler's thread, which is the thread that
					// built the provider.
					provider.handler.post(new WeatherResultTask(this, listener, isCurrent, condition, tempC, pressure, humidity, date));
				}
			}
		}
		catch(JSONException ex)
		{
			// Missing keys or wrong types end the run after logging, and no result is posted.
			Log.e("Weather", "Error reading json", ex);
		}
	}
}
