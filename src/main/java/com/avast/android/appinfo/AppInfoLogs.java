/*
 * Holds shared tagged loggers, one for general app-info messages and one for app usage.
 */
package com.avast.android.appinfo;

import com.obvivik.tablet.billing.TaggedLogger;

public final class AppInfoLogs {
	public static final TaggedLogger appInfoLogger = new TaggedLogger("appInfo");
	public static final TaggedLogger appUsageLogger = new TaggedLogger("appInfo.AppUsage");
}
