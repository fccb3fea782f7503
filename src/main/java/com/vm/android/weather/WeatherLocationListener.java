/*
 * LocationListener that turns a location fix into a weather fetch by writing the provider's
 * package fields. It stores the fix and stops updates. If a listener is set and an update is
 * pending, it fetches for requestDate when that is not today, and otherwise fetches current
 * weather.
 */
package com.vm.android.weather;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import java.text.MessageFormat;

final class WeatherLocationListener
	implements LocationListener
{

	final WeatherProvider provider;

	WeatherLocationListener(WeatherProvider provider)
	{
		this.provider = provider;
	}

	public final void onLocationChanged(Location location)
	{
		Log.i("Weather", "Location changed");
		if(location != null)
		{
			provider.lastLocation = location;
			// Removing itself at once means each registration delivers only one fix.
			provider.locationManager.removeUpdates(this);
			if(provider.listener != null)
			{
				if(provider.updatePending)
				{
					if(provider.requestDate != null && !com.vm.android.date.DateUtils.isSameDay(provider.requestDate))
						provider.fetchWeatherOn(provider.listener, provider.lastLocation, provider.requestDate);
					else
						provider.fetchWeather(provider.listener, provider.lastLocation);
				} else
				{
					WeatherListener weatherListener = provider.listener;
				}
			}
		}
		// Cleared on every callback, even for a null location, so later fixes do not fetch until
		// updatePending is set again.
		provider.updatePending = false;
	}

	public final void onProviderDisabled(String providerName)
	{
		Log.i("Weather", "Location provider disabled");
		// A disabled provider cancels the pending request.
		provider.updatePending = false;
	}

	public final void onProviderEnabled(String providerName)
	{
		Log.i("Weather", "Location provider enabled");
	}

	public final void onStatusChanged(String providerName, int status, Bundle extras)
	{
		Log.i("Weather", MessageFormat.format("Location provider {0} status changed to {1}", new Object[] {
			providerName, Integer.valueOf(status)
		}));
	}
}
