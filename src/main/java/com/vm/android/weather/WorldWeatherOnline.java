/*
 * WeatherProvider that builds World Weather Online request URLs from a location and an optional
 * date. It runs each request on its own thread through WeatherFetchTask. The code tables map the
 * feed's weather codes onto WeatherCondition values.
 */
package com.vm.android.weather;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.Date;

public final class WorldWeatherOnline extends WeatherProvider {
	/**
	 * Each table is sorted ascending, which Arrays.binarySearch in WeatherFetchTask requires.
	 */
	static final int	CLEAR_CODES[]	= {
		113
	};

	static final int	CLOUDY_CODES[]	= {
		116, 119
	};

	static final int	OVERCAST_CODES[]	= {
		122, 143, 248, 260
	};

	static final int	RAIN_CODES[]	= {
			176, 185, 263, 266, 281, 293,296, 299, 302, 305, 311, 314,  350, 353, 356, 374, 377
	};

	static final int	SNOW_CODES[]	= {
			179,227, 230, 323, 326, 329, 332, 335, 338, 368, 371, 392, 395
	};

	static final int	SLEET_CODES[]	= {
			182, 317, 320, 362, 365
	};

	static final int	STORM_CODES[]	= {
			200, 284, 308, 359, 386, 389
	};

	private static final DecimalFormat decimalFormat;

	Handler handler;

	static  {
		// Formats to at most two decimals with a fixed '.' separator, so 51.5074 becomes 51.51 in
		// any locale.
		decimalFormat = new DecimalFormat("0.##");
		DecimalFormatSymbols dfs = decimalFormat.getDecimalFormatSymbols();
		dfs.setDecimalSeparator('.');
		decimalFormat.setDecimalFormatSymbols(dfs);
	}

	public WorldWeatherOnline(Context context) {
		super(context);
		// new Handler() binds to the calling thread's Looper. The constructor must therefore run
		// on a looper thread, and results arrive on that thread.
		handler = new Handler();
	}

	private void startFetch(String url, Date date, WeatherListener listener)
	{
		WeatherFetchTask worker = new WeatherFetchTask(this, url, date, listener);
		// Each request runs on a new thread, so the blocking fetch stays off the caller's thread.
		new Thread(worker).start();
	}

	protected final void fetchWeather(WeatherListener listener, Location location)
	{
		// Coordinates are passed as preformatted strings, so MessageFormat does not apply its own
		// locale number format. The null date makes WeatherFetchTask read the current-condition
		// block.
		startFetch(MessageFormat.format("{0}" + "&q={1},{2}" + "&num_of_days=0", new Object[] {
			"http://www.worldweatheronline.com/feed/premium-weather-v2.ashx?key=YOUR_API_KEY&feedkey=YOUR_FEED_KEY&format=json", decimalFormat.format(location.getLatitude()), decimalFormat.format(location.getLongitude())
		}), null, listener);
	}

	protected final void fetchWeatherOn(WeatherListener listener, Location location, Date date)
	{
		// The date is inserted as yyyy-MM-dd through DateUtils.format. The same date is passed on,
		// so the task reads the forecast block.
		startFetch(MessageFormat.format("{0}" + "&q={1},{2}" + "&date={3}", new Object[] {
			"http://www.worldweatheronline.com/feed/premium-weather-v2.ashx?key=YOUR_API_KEY&feedkey=YOUR_FEED_KEY&format=json", decimalFormat.format(location.getLatitude()), decimalFormat.format(location.getLongitude()), com.vm.android.date.DateUtils.format(date)
		}), date, listener);
	}
}
