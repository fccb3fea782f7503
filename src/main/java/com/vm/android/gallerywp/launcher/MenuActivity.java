/*
 * Launcher menu with four sliders, each opening one screen when slid: gallery, effects, weather or
 * animation. Back presses first give RateManager a chance to show a rating dialog, which is built
 * in onCreateDialog. The RateCallback methods supply the app's preferences to that logic and a
 * dismiss that leaves the screen without asking again.
 */
package com.vm.android.gallerywp.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.vm.android.gallerywp.launcher.controls.OnSlideListener;
import com.vm.android.gallerywp.launcher.controls.Slider;
import com.vm.android.gallerywp.lite.R;
import com.vm.android.rate.RateCallback;
import com.vm.android.rate.RateManager;

public class MenuActivity extends Activity implements RateCallback,
        OnSlideListener {

    @Override
    public final SharedPreferences getPreferences() {
        return getSharedPreferences("com.vm.android.gallerywp.lite", MODE_PRIVATE);
    }

    @Override
    public final void dismiss() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Leaves only when no rating dialog was shown; otherwise the activity stays open.
        if (!RateManager.maybeShowRateDialog(this, this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        getWindow().setFormat(android.graphics.PixelFormat.RGBA_8888);

        // All four sliders share this activity as listener; onSlide tells them apart by view id.
        Slider slider = (Slider) findViewById(R.id.sliderGallery);
        slider.setSlideListener(this);

        slider = (Slider) findViewById(R.id.sliderEffects);
        slider.setSlideListener(this);

        slider = (Slider) findViewById(R.id.sliderWeather);
        slider.setSlideListener(this);

        slider = (Slider) findViewById(R.id.sliderAnimation);
        slider.setSlideListener(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (RateManager.isRateDialogRequest(id)) {
            return RateManager.createRateDialog(this,
                    "com.vm.android.gallerywp.lite", this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onSlide(View slider) {
        Class cls = null;
        switch (slider.getId()) {
        case R.id.sliderGallery:
            cls = ImageSelectionActivity.class;
            break;
        case R.id.sliderEffects:
            cls = EffectsActivity.class;
            break;
        case R.id.sliderWeather:
            cls = WeatherActivity.class;
            break;
        case R.id.sliderAnimation:
            cls = AnimationsActivity.class;
            break;
        // Views without a mapping start nothing.
        default:
            return;
        }

        Intent intent = new Intent(MenuActivity.this, cls);

        startActivity(intent);
    }

}
