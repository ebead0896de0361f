package com.ixvozo.ui.general;

import android.content.Context;

import com.ixvozo.toolkit.analytics.AnalyticsHelper;

/**
 * Helper class to track notification events (shown, opened or upgraded)
 *
 */
public class NotificationTracker {
	
	/* ---------------------------- Public methods --------------------------- */
	
	public static void trackShown(Context context, String notificationName) {
		// The event value is 0; only category, name and action label carry information.
		AnalyticsHelper.trackEvent(context, "Notificatoin", notificationName, "shown", 0);
	}
	
	/**
	 * true records "upgrade", false records "open".
	 */
	public static void trackAction(Context context, String notificationName, boolean upgrade) {
		AnalyticsHelper.trackEvent(context, "Notificatoin", notificationName, upgrade ? "upgrade" : "open", 0);
	}
}
