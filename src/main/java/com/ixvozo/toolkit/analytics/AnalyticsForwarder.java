/*
 * Implements AnalyticsSink by forwarding each event's category, action, label and value to
 * ModuleManager's feature module, ignoring the context.
 */
package com.ixvozo.toolkit.analytics;

import android.content.Context;

import com.ixvozo.toolkit.services.ModuleManager;

public class AnalyticsForwarder implements AnalyticsSink {

	@Override
	public void sendEvent(Context context, String category, String action, String label, int value) {
		
		ModuleManager.INSTANCE.getFeatureModule().trackEvent(category, action, label, value);
	}

}
