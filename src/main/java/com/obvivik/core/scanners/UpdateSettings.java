package com.obvivik.core.scanners;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The definitions update's settings ("update_settings" preferences): the installed version, when
 * it was last checked and updated, and whether the cloud scan is turned off (off unless the
 * configuration named a cloud scan service, "cloud_disabled" false).
 */
public class UpdateSettings {

    private static final String PREFS_NAME = "update_settings";

    private final SharedPreferences prefs;

    public UpdateSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isCloudDisabled() {
        return prefs.getBoolean("cloud_disabled", true);
    }

    public String getVersion() {
        return prefs.getString("version", null);
    }

    public void setVersion(String version) {
        prefs.edit().putString("version", version).apply();
    }

    public long getLastUpdate() {
        return prefs.getLong("last_update", 0L);
    }

    public void setLastUpdate(long time) {
        prefs.edit().putLong("last_update", time).apply();
    }

    public long getLastCheck() {
        return prefs.getLong("last_check", 0L);
    }

    public void setLastCheck(long time) {
        prefs.edit().putLong("last_check", time).apply();
    }
}
