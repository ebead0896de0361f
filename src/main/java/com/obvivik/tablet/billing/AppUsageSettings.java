/*
 * The app-info library's own switches, kept in its preferences: whether app usage is collected
 * and whether tracking (the installed-apps scan and the package listener) may run.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;

public class AppUsageSettings {

    private static final String PREFS_NAME = "appinfo_settings";
    private static final String KEY_APP_USAGE_ENABLED = "app_usage_enabled";
    private static final String KEY_TRACKING_ENABLED = "tracking_enabled";

    private final SharedPreferences prefs;

    public AppUsageSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isAppUsageEnabled() {
        return prefs.getBoolean(KEY_APP_USAGE_ENABLED, false);
    }

    public void setAppUsageEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_APP_USAGE_ENABLED, enabled).apply();
    }

    public boolean isTrackingEnabled() {
        return prefs.getBoolean(KEY_TRACKING_ENABLED, false);
    }

    public void setTrackingEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_TRACKING_ENABLED, enabled).apply();
    }
}
