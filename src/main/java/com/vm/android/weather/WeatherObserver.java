/*
 * Contract for attaching and detaching a WeatherListener.
 */
package com.vm.android.weather;

public interface WeatherObserver {
	public abstract void addListener(WeatherListener weatherlistener);

	public abstract void removeListener(WeatherListener weatherlistener);
}
