/*
 * Click handler that sets the stop flag in the callback's preferences and then dismisses, so
 * maybeShowRateDialog returns false from then on.
 */
package com.vm.android.rate;

import android.view.View;

final class NeverAskClickListener implements View.OnClickListener {
    private final RateCallback prefsProvider;
    NeverAskClickListener(RateCallback prefsProvider) {
        this.prefsProvider = prefsProvider;
    }
    public final void onClick(View view) {
    	prefsProvider.getPreferences().edit().putBoolean(RateManager.stopRateKey, true).commit();
        prefsProvider.dismiss();
    }
}
