/*
 * Handles a pick in a weather effect list. An inactive setting opens dialog 1101, and an active
 * one is applied through setWeatherEffects. The list closes in both cases.
 */
package com.vm.android.gallerywp.launcher;

import android.content.DialogInterface;

import com.vm.android.gallerywp.weather.WeatherEffectsSetting;

final class WeatherChoiceListener implements DialogInterface.OnClickListener {
	
	final WeatherActivity activity;
	private final WeatherEffectsSetting[] effects;

	WeatherChoiceListener(WeatherActivity weatherActivity, WeatherEffectsSetting[] effectsIds) {
		activity = weatherActivity;
		effects = effectsIds;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The index goes straight into effects, so the list entries must follow the order of this
		// array.
		WeatherEffectsSetting effect = effects[which];
		if (!effect.isActive())
			activity.showDialog(1101);
		else
			activity.setWeatherEffects(effect);
		dialog.dismiss();
	}
}
