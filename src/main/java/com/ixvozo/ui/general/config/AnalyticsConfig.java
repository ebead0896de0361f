/*
 * Reads the analytics constant from the private "ui_configurations_prefs" shared preferences.
 */
package com.ixvozo.ui.general.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AnalyticsConfig {
    private SharedPreferences prefs;

    public AnalyticsConfig(Context context) {
        prefs = context.getSharedPreferences("ui_configurations_prefs", Context.MODE_PRIVATE);
    }

    public String getAnalyticsConstant() {
        String ret;
        // Returns an empty string when the key has never been stored.
        ret = prefs.getString("analytics_const", "");
        return ret;
    }
}
