/*
 * Returns the status bar height in pixels from the first source that has one: a static cache, a
 * height stored under statusbar_height in shared preferences, or an estimate based on screen
 * density. Once found, the value stays cached for the rest of the process.
 */
package com.vm.android.gallerywp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public final class StatusBarUtils {

	private static int cachedHeight = 0;
	
	public static int getStatusBarHeight(Context context) {
		if (cachedHeight > 0) {
			return cachedHeight;
		}
		SharedPreferences preferences = context.getSharedPreferences("com.vm.android.gallerywp.lite", Context.MODE_PRIVATE);
		// A missing key gives 0, which sends the lookup on to the density estimate.
		cachedHeight = preferences.getInt("statusbar_height", 0);
		if (cachedHeight > 0) {
			Log.i("GalleryWallpaper", "status bar height = " + cachedHeight);
			return cachedHeight;
		}
		// no stored height: estimate it from the screen density
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        switch (metrics.densityDpi) {
        case DisplayMetrics.DENSITY_LOW:
            cachedHeight = 19;
            break;
        case DisplayMetrics.DENSITY_MEDIUM:
            cachedHeight = 25;
            break;
        case DisplayMetrics.DENSITY_HIGH:
            cachedHeight = 38;
            break;
        case DisplayMetrics.DENSITY_XHIGH:
            cachedHeight = 50;
            break;
        default:
            // Densities other than the four listed, such as xxhigh, get the medium figure of 25.
            cachedHeight = 25;
        }
        // The estimate is kept only in the static field; nothing here writes it to preferences.
        Log.i("GalleryWallpaper", "status bar height = " + cachedHeight);
        return cachedHeight;
	}
	
}
