/*
 * Empty interface used as the type of the listener that providers hold and pass to fetches.
 */
package com.vm.android.weather;

public interface WeatherListener {}
