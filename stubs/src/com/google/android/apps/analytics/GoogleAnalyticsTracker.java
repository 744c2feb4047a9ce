/*
 * Stand-in for the analytics service's tracker (stubs/): it sends nothing and logs each hit it
 * is given under the tag "GoogleAnalyticsTracker".
 */
package com.google.android.apps.analytics;

import android.util.Log;

public class GoogleAnalyticsTracker {

	private static final String TAG = "GoogleAnalyticsTracker";

	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public void trackPageView(String page) {
		// The real tracker queues each hit to send to Google Analytics. This stub only logs it,
		// and TitleActivityTest looks for that line.
		Log.i(TAG, "page view " + page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.i(TAG, "event " + category + " " + action + " " + label + " " + value);
	}
}
