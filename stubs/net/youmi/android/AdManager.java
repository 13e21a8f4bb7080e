package net.youmi.android;

import android.content.Context;

/**
 * Stand-in for the ad SDK's AdManager, which no package registry here serves: it keeps the
 * app's call and fetches no ads.
 */
public class AdManager {

	public static void init(Context context, String appId, String appSecret, int requestInterval, boolean testMode) {
	}
}
