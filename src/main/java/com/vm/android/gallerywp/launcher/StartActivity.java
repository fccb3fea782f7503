/*
 * Entry screen showing one slider whose slide is handled by StartSlideListener, plus a static
 * helper that stores the status bar height in the app's shared preferences.
 */
package com.vm.android.gallerywp.launcher;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;

import com.vm.android.gallerywp.launcher.controls.Slider;
import com.vm.android.gallerywp.lite.R;

public class StartActivity extends Activity {

    // Stores the status bar height once, taken from the top of the visible display frame.
    static void saveStatusBarHeight(StartActivity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("com.vm.android.gallerywp.lite", MODE_PRIVATE);
        if (!prefs.contains("statusbar_height")) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            prefs.edit().putInt("statusbar_height", rect.top).commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        // Requests a 32-bit RGBA window format for the start layout.
        getWindow().setFormat(android.graphics.PixelFormat.RGBA_8888);

        Slider slider = (Slider) findViewById(R.id.sliderStart);
        slider.setSlideListener(new StartSlideListener(this));

    }
}
