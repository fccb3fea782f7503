/*
 * Click handler that opens a fixed Facebook page through an ACTION_VIEW intent. Unlike the market
 * handler, it does not catch a failed startActivity.
 */
package com.vm.android.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FacebookClickListener implements View.OnClickListener {
    private final Activity activity;
    FacebookClickListener(Activity activity) {
        this.activity = activity;
    }
    public final void onClick(View view) {
        Uri facebookUri = Uri.parse("http://www.facebook.com/" + "ExampleApps");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, facebookUri));
    }
}
