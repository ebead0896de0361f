/*
 * Sends one categorized analytics event with a label and an integer value.
 */
package com.ixvozo.toolkit.analytics;

import android.content.Context;

public interface EventTracker {

	void trackEvent(Context context, String category, String action, String label, int value);
}
