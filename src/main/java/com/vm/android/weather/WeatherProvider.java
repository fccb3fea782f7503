/*
 * Base for weather sources. It holds one listener, the last location, the LocationManager, and the
 * pending flag and request date that WeatherLocationListener reads and updates. Subclasses
 * implement fetchWeather and fetchWeatherOn, and they can use fetchJson for a blocking HTTP GET
 * parsed as JSON.
 */
package com.vm.android.weather;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONObject;

public abstract class WeatherProvider implements WeatherObserver {
	WeatherListener listener;
	Location lastLocation;
	LocationManager locationManager;
	boolean updatePending = false;
	Date requestDate = null;
	private final LocationListener locationListener;

	private static final String lineSeparator = System
			.getProperty("line.separator");

	public WeatherProvider(Context context) {
		locationListener = new WeatherLocationListener(this);
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// The for-update clause does the logging and the body is empty, so this loop only logs
		// each provider name.
		for (Iterator it = locationManager.getAllProviders().iterator(); it
				.hasNext(); Log.i("Weather",
				"Location provider: " + (String) it.next()))
			;
	}

	/**
	 * There is a single slot, so a new listener replaces the previous one.
	 */
	public final void addListener(WeatherListener weatherlistener) {
		listener = weatherlistener;
	}

	protected abstract void fetchWeather(WeatherListener weatherlistener,
			Location location);

	protected abstract void fetchWeatherOn(WeatherListener weatherlistener,
			Location location, Date date);

	public final void removeListener(WeatherListener weatherlistener) {
		// Compares references, so removing a different listener leaves the current one in place.
		if (listener == weatherlistener)
			listener = null;
	}

	private static String readStream(InputStream stream) throws IOException {
		// A null stream yields null. Otherwise each line is followed by the platform separator,
		// including the last line, and the stream is closed in finally even on error.
		if (stream == null)
			return null;
		java.io.BufferedReader in = new java.io.BufferedReader(
				new InputStreamReader(stream), 8192);
		StringBuilder buf = new StringBuilder();
		try {
			for (String line; (line = in.readLine()) != null;) {
				buf.append(line);
				buf.append(lineSeparator);
			}

			return buf.toString();
		} finally {
			closeQuietly(stream);
		}
	}

	/**
	 * Blocks on the network, so it runs on a worker thread, as in WeatherFetchTask. Any failure,
	 * from a bad URL to a body that is not JSON, is logged and returns null.
	 */
	protected static JSONObject fetchJson(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream stream = new BufferedInputStream(connection
					.getInputStream());
			return new JSONObject(readStream(stream));
		} catch (Exception ex) {
			Log.e("Weather", "Error retrieving weather condition", ex);
			return null;
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}

	/**
	 * Returns true only when close succeeds. It returns false for null or an IOException.
	 */
	private static boolean closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
				return true;
			}
		} catch (IOException ioe) {
			Log.w("Weather", "Failed to close java.io.Closeable", ioe);
		}
		return false;
	}
}
