/*
 * Declares an empty final class with no fields or methods.
 */
package com.vm.android.social;

public final class SocialConstants {}
