package com.beldavan.samuraiwarrior;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
 * Hands the page views and events of the screens to the analytics tracker.
 */
public class Analytics {
	/**
	 * Every call passes straight to this tracker, so it must not be null.
	 */
	private GoogleAnalyticsTracker tracker;

	public Analytics(GoogleAnalyticsTracker tracker, Context context) {
		this.tracker = tracker;
	}

	public void trackPageView(String page) {
		tracker.trackPageView(page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		tracker.trackEvent(category, action, label, value);
	}
}
