package com.obvivik;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvivik.PreferenceKeys.SettingKeyGroup.SettingKey;
import com.ixvozo.toolkit.ServiceMessenger;

/**
 * Where a part of the program reports that one of the settings the account's device report lists
 * (PreferenceKeys.SettingKey) changed, with its new display value ("on"/"off", ...). The last
 * value of each setting is kept in the "settings_changes" preferences for the next report.
 */
public final class SharedPrefsChangesListener {

    static final String PREFS_NAME = "settings_changes";

    private SharedPrefsChangesListener() {
    }

    public static void notifyChange(SettingKey key, String value) {
        Context context = ServiceMessenger.getAppContext();
        if (context == null || key == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(key.name(), value).apply();
    }
}
