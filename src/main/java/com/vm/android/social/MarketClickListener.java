/*
 * Click handler that opens a store search for a fixed publisher name through a market link.
 */
package com.vm.android.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

final class MarketClickListener implements View.OnClickListener {
    private final Activity activity;
    MarketClickListener(Activity activity) {
        this.activity = activity;
    }
    public final void onClick(View view) {
        Uri marketUri = Uri.parse("market://search?q=pub:" + "ExampleApps");
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // startActivity throws when no app handles the market scheme. The error is logged under
        // SocialLinks.tag and the click does nothing else.
        try {
            activity.startActivity(marketIntent);
        }
        catch(Exception e) {
            Log.e(SocialLinks.tag, "no market");
        }
    }
}
