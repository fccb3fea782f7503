/*
 * Click handler that opens a fixed Twitter profile through an ACTION_VIEW intent. A failed
 * startActivity is not caught here.
 */
package com.vm.android.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class TwitterClickListener implements View.OnClickListener {
    private final Activity activity;
    TwitterClickListener(Activity activity) {
        this.activity = activity;
    }
    public final void onClick(View view) {
        Uri url = Uri.parse("https://twitter.com/#!/" + "ExampleApps");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
    }
}
