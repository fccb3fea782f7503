/*
 * Declares an empty final class with no fields or methods.
 */
package com.vm.android.weather;

public final class WeatherHelper {}
