/*
 * The app-info library's current remote config, as the Bundle that AppInfoConfigConverter builds from the
 * Shepherd config (same keys). Until a config arrives every component is off.
 */
package com.avast.android.appinfo.internal;

import android.os.Bundle;

public final class AppInfoConfig {

    static final String PACKAGE_LISTENER_ENABLED = "packageListenerEnabled";
    static final String SCAN_APP_SERVICE_INTERVAL = "scanAppServiceInterval";
    static final String SCAN_APP_SERVICE_ENABLED = "scanAppServiceEnabled";
    static final String APP_USAGE_ENABLED = "appUsageServiceEnabled";
    static final String APP_USAGE_REPORTING_INTERVAL = "appUsageReportingInterval";
    static final String TRACKING_ENABLED = "trackingEnabled";

    private static final long DEFAULT_SCAN_APP_SERVICE_INTERVAL = 604800000L;
    private static final long DEFAULT_APP_USAGE_REPORTING_INTERVAL = 14400000L;

    private static volatile Bundle config = new Bundle();

    private AppInfoConfig() {
    }

    public static void newConfig(Bundle bundle) {
        config = bundle != null ? bundle : new Bundle();
    }

    public static boolean isScanAppServiceEnabled() {
        return config.getBoolean(SCAN_APP_SERVICE_ENABLED, false);
    }

    public static long getScanAppServiceInterval() {
        return config.getLong(SCAN_APP_SERVICE_INTERVAL, DEFAULT_SCAN_APP_SERVICE_INTERVAL);
    }

    public static boolean isPackageListenerEnabled() {
        return config.getBoolean(PACKAGE_LISTENER_ENABLED, false);
    }

    public static boolean isAppUsageServiceEnabled() {
        return config.getBoolean(APP_USAGE_ENABLED, false);
    }

    public static long getAppUsageReportingInterval() {
        return config.getLong(APP_USAGE_REPORTING_INTERVAL, DEFAULT_APP_USAGE_REPORTING_INTERVAL);
    }

    public static boolean isTrackingEnabled() {
        return config.getBoolean(TRACKING_ENABLED, false);
    }
}
