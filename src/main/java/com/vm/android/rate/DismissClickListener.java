package com.vm.android.rate;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final RateCallback prefs;
    DismissClickListener(RateCallback prefs) {
        this.prefs = prefs;
    }
    /**
     * Closes the dialog but leaves the stop flag unset, so later checks may show it again.
     */
    public final void onClick(View view) {
    	prefs.dismiss();
    }
}
