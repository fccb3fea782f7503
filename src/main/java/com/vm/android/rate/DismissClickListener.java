/*
 * Click handler that only calls dismiss on the callback. The stop flag stays unset, so
 * maybeShowRateDialog can prompt again.
 */
package com.vm.android.rate;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final RateCallback prefsProvider;
    DismissClickListener(RateCallback prefsProvider) {
        this.prefsProvider = prefsProvider;
    }
    public final void onClick(View view) {
    	prefsProvider.dismiss();
    }
}
