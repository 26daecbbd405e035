// Stand-in for the analytics service's tracker: only the members that TrackingManifest and the
// activities call. It logs each hit under the tag "GoogleAnalytics" and sends nothing.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {

	private static final String TAG = "GoogleAnalytics";
	private static GoogleAnalyticsTracker instance;

	private String accountId;
	private boolean dryRun;

	public static synchronized GoogleAnalyticsTracker getInstance() {
		if (instance == null) {
			instance = new GoogleAnalyticsTracker();
		}
		return instance;
	}

	public void startNewSession(String accountId, int dispatchPeriod, Context context) {
		this.accountId = accountId;
		Log.i(TAG, "session " + accountId + " dispatch every " + dispatchPeriod + "s");
	}

	public void setDryRun(boolean dryRun) {
		this.dryRun = dryRun;
	}

	public void trackPageView(String page) {
		Log.i(TAG, hit() + "page " + page);
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.i(TAG, hit() + "event " + category + "/" + action + "/" + label + "/" + value);
	}

	private String hit() {
		return (dryRun ? "(dry run) " : "") + accountId + " ";
	}
}
