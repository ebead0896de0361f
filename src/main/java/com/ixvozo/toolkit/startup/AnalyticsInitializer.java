package com.ixvozo.toolkit.startup;

import android.content.Context;

import thirdparty.sdk.kit.core.KitLauncher;

public class AnalyticsInitializer {
	
	/**
	 * Any exception from starting the SDK is swallowed, so application startup never fails here.
	 */
	public static void initializeAnalytics(Context context) {
		try {
		//start the third-party SDK, failures are ignored
		KitLauncher.start(context, new com.vendor.module.SdkModule());
		} catch (Exception e) {}
	}
}
