package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user opted out of analytics tracking.
 */
public class TrackingSettings {

    private static final String PREFS_NAME = "tracking";
    private static final String KEY_OPT_OUT = "opt_out";

    private final SharedPreferences prefs;

    public TrackingSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isOptedOut() {
        return prefs.getBoolean(KEY_OPT_OUT, false);
    }

    public void setOptedOut(boolean optOut) {
        prefs.edit().putBoolean(KEY_OPT_OUT, optOut).apply();
    }
}
