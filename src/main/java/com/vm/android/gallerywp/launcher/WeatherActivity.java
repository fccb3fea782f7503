/*
 * Weather settings screen: the user picks a weather effect setting from a dialog and toggles
 * weather forecasts. onCreate loads both values from shared preferences or their defaults and
 * shows them; setWeatherEffects updates the shown label and marks the screen dirty on a real
 * change. onPause saves both values only when dirty. The chooser passes the positions of inactive
 * settings to ColorChoiceAdapter as disabled items, and onPrepareDialog re-checks the current
 * setting whenever it reopens.
 */
package com.vm.android.gallerywp.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.vm.android.gallerywp.launcher.adapters.ColorChoiceAdapter;
import com.vm.android.gallerywp.launcher.dialogs.UpgradeDialogFactory;
import com.vm.android.gallerywp.lite.R;
import com.vm.android.gallerywp.weather.WeatherEffectsSetting;
import com.vm.android.gallerywp.weather.WeatherForecastSettings;

import java.util.ArrayList;
import java.util.List;

public class WeatherActivity extends Activity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * True once a loaded value has been changed; onPause writes preferences only then.
     */
    private boolean dirty = false;

    private WeatherEffectsSetting weatherEffects;
    private WeatherForecastSettings weatherForecast;

    /**
     * Marks dirty only when replacing an existing, different setting, so the first call from
     * onCreate never does.
     */
    final void setWeatherEffects(WeatherEffectsSetting newSettings) {
        if (this.weatherEffects != null) {
            if (!newSettings.equals(this.weatherEffects)) {
                this.dirty = true;
            }
        }
        this.weatherEffects = newSettings;
        ((TextView) findViewById(R.id.textViewWeatherEffects))
                .setText(this.weatherEffects.getResId());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSelectWeatherEffects) {
            showDialog(100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather);

        SharedPreferences prefs = getSharedPreferences(
                "com.vm.android.gallerywp.lite", MODE_PRIVATE);
        WeatherEffectsSetting weatherEffects = prefs
                .contains("weather_effects") ? WeatherEffectsSetting
                .parse(prefs.getString("weather_effects", null))
                : WeatherEffectsSetting.getDefault();
        setWeatherEffects(weatherEffects);

        prefs = getSharedPreferences("com.vm.android.gallerywp.lite",
                MODE_PRIVATE);
        WeatherForecastSettings weatherForecast = prefs
                .contains("weather_forecast") ? WeatherForecastSettings
                .fromJson(prefs.getString("weather_forecast", null))
                : WeatherForecastSettings.create();
        // During onCreate the field is still null here, so loading the forecast does not mark the
        // screen dirty.
        if (this.weatherForecast != null) {
            if (this.weatherForecast.isEnabled() != weatherForecast.isEnabled()) {
                this.dirty = true;
            }
        }
        this.weatherForecast = weatherForecast;

        ((ToggleButton) findViewById(R.id.btnEnableWeatherForecast))
                .setChecked(this.weatherForecast.isEnabled());

        findViewById(R.id.btnSelectWeatherEffects).setOnClickListener(this);

        ToggleButton tb = (ToggleButton) findViewById(R.id.btnEnableWeatherForecast);
        // The toggle's touches go to WeatherTouchListener; this activity is also its
        // checked-change listener, but that handler does nothing.
        tb.setOnTouchListener(new WeatherTouchListener(this));
        tb.setOnCheckedChangeListener(this);

    }

    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
        case 100: {

            WeatherEffectsSetting[] settings = WeatherEffectsSetting.values();
            String[] items = new String[settings.length];
            int checkedPos = 0;
            // Collects the indices of settings whose isActive is false; for example, if the third
            // setting is inactive, 2 is added.
            List disabledItems = new ArrayList(settings.length - 2);
            for (int i = 0; i < settings.length; i++) {
                WeatherEffectsSetting setting = settings[i];
                items[i] = getString(setting.getResId());
                if (setting.equals(this.weatherEffects)) {
                    checkedPos = i;
                }
                if (!setting.isActive()) {
                    disabledItems.add(Integer.valueOf(i));
                }
            }
            ColorChoiceAdapter adapter = new ColorChoiceAdapter(this, items,
                    disabledItems);
            
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The choice listener receives the full values array, so a clicked position maps
            // directly to a setting.
            builder.setSingleChoiceItems(adapter, checkedPos,
                    new WeatherChoiceListener(this, settings));

            return builder.create();
        }
        case 1101:
            return UpgradeDialogFactory.createUpgradeDialog(this);
        }

        return super.onCreateDialog(id);
    }

    @Override
    protected void onPause() {
        // Both values go in one commit, the effect by its name and the forecast as JSON, and the
        // flag is cleared afterwards.
        if (this.dirty) {

            SharedPreferences.Editor editor = getSharedPreferences(
                    "com.vm.android.gallerywp.lite", MODE_PRIVATE).edit();

            editor
                    .putString("weather_effects", weatherEffects.getName());
            editor.putString("weather_forecast", weatherForecast.toJson());
            editor.commit();

            dirty = false;
        }
        super.onPause();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch (id) {
        case 100: {
            int checkedPos = -1;
            WeatherEffectsSetting[] settings = WeatherEffectsSetting.values();
            for (int i = 0; i < settings.length; i++) {
                if (settings[i].equals(this.weatherEffects)) {
                    checkedPos = i;
                    break;
                }
            }
            ((AlertDialog) dialog).getListView().setItemChecked(checkedPos,
                    true);
        }
            break;
        }
    }
}
