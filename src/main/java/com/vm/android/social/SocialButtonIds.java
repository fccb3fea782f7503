/*
 * Ids of the market, Facebook and Twitter buttons that SocialLinks looks up.
 */
package com.vm.android.social;

public final class SocialButtonIds {
	public static final int marketButtonId = R.id.vm_market_button;
	public static final int facebookButtonId = R.id.facebook_button;
	public static final int twitterButtonId = R.id.twitter_button;
}
