/*
 * Loggers of the used-resources component; its debug output is off unless logging is enabled.
 */
package com.obvivik.tablet.billing;

public final class UsedResourcesLogs {

    public static final TaggedLogger SCAN = new TaggedLogger("appInfo.UsedResources.Scan");
    public static final TaggedLogger APP_STATS = new TaggedLogger("appInfo.UsedResources.AppStats");

    private static volatile boolean loggingEnabled = false;

    private UsedResourcesLogs() {
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
