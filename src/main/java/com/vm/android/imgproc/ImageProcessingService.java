/*
 * Runs image processing for each intent on the service's worker thread. It reads the image path
 * and a JSON adjustment from extras, limits the longer display side, and calls
 * AdjustmentProcessor.processFile. It reports back through an optional Messenger extra: 1 carries
 * the processed path, while 2 (null result) and 3 (unreadable image) carry the original path.
 */
package com.vm.android.imgproc;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.vm.android.imgproc.adjustment.ImageAdjustment;
import com.vm.android.imgproc.exception.ImageUnavailableException;

public class ImageProcessingService extends IntentService {

	/**
	 * One processor is created per service instance and reused for every intent.
	 */
	private ImageProcessor processor;

	public ImageProcessingService() {
		super("ImageProcessingService");
		processor = new AdjustmentProcessor();
		Log.i("ImageProcessing", "-------------- Created service --------------");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.i("ImageProcessing", "-------------- Handle intent --------------");
		String path = intent.getStringExtra("image_path");
		Log.i("ImageProcessing", "image path: " + path);
		ImageAdjustment adjustment = ImageAdjustment.fromJson(intent.getStringExtra("image_adjustment"));

        Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Log.i("ImageProcessing", "display width: " + display.getWidth() + ", height: " +display.getHeight());

		int status = 3; //error
		try {
            String resultPath;
            // Only the longer display side is passed; the other gets -1, so only the 1024 cap
            // applies there. A 1920x1080 display calls processFile(path, 1920, -1, ...) and still
            // yields at most 1024 wide.
            if (display.getWidth() > display.getHeight()) {
                resultPath = processor.processFile(path, display.getWidth(), -1, adjustment);
            } else {
                resultPath = processor.processFile(path, -1, display.getHeight(), adjustment);
            }
			Log.i("ImageProcessing", "processed path: " + resultPath);
			if (resultPath != null) {
				status = 1; //ok
				path = resultPath;

			} else {
				status = 2; //processing error
			}
		} catch (ImageUnavailableException iue) {
			// status stays error
		}

		// Without a messenger extra no reply is sent, and any result exists only in the cache.
		Bundle extras = intent.getExtras();
		if (extras != null) {
			Messenger messenger = (Messenger) extras.get("messenger");
			if (messenger != null) {
				Message msg = Message.obtain();
				msg.what = status;
				msg.obj = path;
				try {
					Log.i("ImageProcessing", "sending result to messenger");
					// A RemoteException is raised when the receiving side is gone; it is only
					// logged.
					messenger.send(msg);
				} catch (android.os.RemoteException e1) {
					Log.w("ImageProcessing", "Exception sending message", e1);
				}
			}
		}
	}
}
