/*
 * Keeps the Application instance in a static Context field once the application object is created.
 */
package com.vm.android.gallerywp;

import android.app.Application;
import android.content.Context;

public class GalleryApplication extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		GalleryApplication.context = this;
	}
}
