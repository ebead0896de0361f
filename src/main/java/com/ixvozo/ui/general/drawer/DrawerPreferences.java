/*
 * Reads and writes the drawer flag and an analytics string in the private
 * "ui_configurations_prefs" SharedPreferences file.
 */
package com.ixvozo.ui.general.drawer;

import android.content.Context;
import android.content.SharedPreferences;

public class DrawerPreferences {
    private SharedPreferences prefs;
    private static final String KEY_DRAWER_ENABLED = "KEY_DRAWER_ENABLED";

    public DrawerPreferences(Context context) {
        prefs = context.getSharedPreferences("ui_configurations_prefs",
                Context.MODE_PRIVATE);
    }

    public void setDrawerEnabled(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_DRAWER_ENABLED, value);
        // commit blocks until the write is persisted.
        editor.commit();
    }

    public boolean isDrawerEnabled() {
        // Defaults to true, so the drawer counts as enabled until setDrawerEnabled(false) is
        // stored.
        return prefs.getBoolean(KEY_DRAWER_ENABLED, true);
    }

    public String getAnalyticsConst() {
        return prefs.getString("analytics_const", "");
    }

}
