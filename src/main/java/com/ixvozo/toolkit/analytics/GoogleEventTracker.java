/*
 * Implements EventTracker by forwarding each event to AnalyticsHelper.trackEvent, which sends the
 * event or queues it.
 */
package com.ixvozo.toolkit.analytics;

import android.content.Context;

public class GoogleEventTracker implements EventTracker {

	@Override
	public void trackEvent(Context context, String category, String action, String label, int value) {
		AnalyticsHelper.trackEvent(context, category, action, label, value);
	}
}
