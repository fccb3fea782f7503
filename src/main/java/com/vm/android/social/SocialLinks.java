/*
 * Attaches the three social click handlers to buttons found in the activity's view hierarchy.
 */
package com.vm.android.social;

import android.app.Activity;
import android.view.View;

public class SocialLinks {
    static final String tag = SocialLinks.class.getSimpleName();
    public static void setupSocialButtons(Activity activity) {
        View marketButton = activity.findViewById(SocialButtonIds.marketButtonId);
        if(marketButton != null)
            marketButton.setOnClickListener(new MarketClickListener(activity));
        // Only the market button may be missing. These two are used without a null check, so the
        // layout must contain them.
        activity.findViewById(SocialButtonIds.facebookButtonId).setOnClickListener(new FacebookClickListener(activity));
        activity.findViewById(SocialButtonIds.twitterButtonId).setOnClickListener(new TwitterClickListener(activity));
    }
}
