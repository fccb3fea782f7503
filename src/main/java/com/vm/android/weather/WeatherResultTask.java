/*
 * Result holder that WeatherFetchTask posts to the provider's Handler, so run executes on that
 * Handler's thread. When isCurrent is true it holds current conditions with pressure and humidity.
 * Otherwise it is a forecast for date, with pressure and humidity set to -1.
 */
package com.vm.android.weather;

import java.util.Date;

final class WeatherResultTask
	implements Runnable
{
	private final Date date;
	private final int humidity;
	private final int pressure;
	private final WeatherFetchTask fetchTask;
	private final boolean isCurrent;
	private final WeatherListener listener;
	private final WeatherCondition condition;
	private final int temperature;

	WeatherResultTask(WeatherFetchTask fetchTask, WeatherListener listener, boolean isCurrent, WeatherCondition condition, int temperature, int pressure, int humidity, Date date)
	{
		this.fetchTask = fetchTask;
		this.listener = listener;
		this.isCurrent = isCurrent;
		this.condition = condition;
		this.temperature = temperature;
		this.pressure = pressure;
		this.humidity = humidity;
		this.date = date;
	}

	public final void run()
	{
		// A null listener makes run return without touching the fields.
		if(listener != null)
		{
			if(isCurrent)
			{
				WeatherListener listener = this.listener;
				WeatherCondition condition = this.condition;
				int temperature = this.temperature;
				int pressure = this.pressure;
				int humidity = this.humidity;
			} else
			{
				WeatherListener listener = this.listener;
				WeatherCondition condition = this.condition;
				int temperature = this.temperature;
				Date date = this.date;
			}
		}
	}
}
