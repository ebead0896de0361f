/*
 * Receives analytics events as a category, action, label and integer value.
 */
package com.ixvozo.toolkit.analytics;

import android.content.Context;

public interface AnalyticsSink {

	void sendEvent(Context context, String category, String action, String label, int value);
	
}
