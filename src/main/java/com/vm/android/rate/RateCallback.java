/*
 * Gives the rate dialog classes their preferences store and a way to close the prompt.
 */
package com.vm.android.rate;

import android.content.SharedPreferences;

public interface RateCallback {
    public abstract SharedPreferences getPreferences();
    public abstract void dismiss();
}
