/*
 * Declares an empty final class with no fields or methods.
 */
package com.vm.android.rate;

public final class RateHelper {}
