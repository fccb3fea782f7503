package com.vm.android.rate;

import android.view.View;

final class NeverAskClickListener implements View.OnClickListener {
    private final RateCallback prefs;
    NeverAskClickListener(RateCallback prefs) {
        this.prefs = prefs;
    }
    /**
     * Sets the stop flag so maybeShowRateDialog never shows the dialog again, then closes it.
     */
    public final void onClick(View view) {
    	prefs.getPreferences().edit().putBoolean(RateManager.stopRateKey, true).commit();
        prefs.dismiss();
    }
}
