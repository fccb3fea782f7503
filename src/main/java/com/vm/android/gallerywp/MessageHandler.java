/*
 * Handles three message codes for the service. Code 1 carries an image path in obj, which is
 * stored as lastImagePath and loaded in the background. Codes 2 and 3 report an image that could
 * not be used and schedule another attempt. Code 3 reads lastImagePath back as a fallback.
 */
package com.vm.android.gallerywp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class MessageHandler extends Handler {
	
	final GalleryWallpaperService service;
	
	MessageHandler(GalleryWallpaperService service) {
		this.service = service;
	}

    @Override
    public final void handleMessage(Message msg) {
        Log.i("GalleryWallpaper", "WallpaperService: handling message");
        
        boolean loadNext = false;
        
        if (msg.what == 1) {
        	String path = (String)msg.obj;
    		service.lastImagePath = path;
    		service.loadImageInBackground(path);
        } else if (msg.what == 2) {
            loadNext = true;
        	Log.w("GalleryWallpaper", "WallpaperService: image is not processed");
        } else if (msg.what == 3) {
            loadNext = true;
        	Log.w("GalleryWallpaper", "WallpaperService: image is not available");
        	// fall back to the last image if none is loaded
        	if (!service.getTextureManager().hasImage()) {
        		service.loadImageInBackground(service.getLastImagePath());
        	}
        }
        
        // Only codes 2 and 3 set this flag, so code 1 and unknown codes schedule nothing here.
        if (loadNext) {
        	service.scheduleDelayedTask();
        }
    }
}
