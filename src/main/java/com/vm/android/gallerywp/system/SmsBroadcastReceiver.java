/*
 * Receives broadcasts through onReceive and keeps a private listener field, which the handler only
 * tests for null.
 */
package com.vm.android.gallerywp.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    private SmsListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
        }
    }
}
