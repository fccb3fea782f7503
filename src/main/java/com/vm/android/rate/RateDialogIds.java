/*
 * Ids of the rate dialog's views that RateManager.createRateDialog finds and attaches listeners
 * to.
 */
package com.vm.android.rate;

public final class RateDialogIds {
    public static final int noThanksButtonId = R.id.no_thanks_button;
    public static final int rateButtonId = R.id.btn_rate;
    public static final int remindButtonId = R.id.btn_remind;
    public static final int rateTextId = R.id.rate_text;    
}
