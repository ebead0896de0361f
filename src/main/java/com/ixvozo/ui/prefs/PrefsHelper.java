package com.ixvozo.ui.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.ui.configuration.UiConfigPrefs;

/**
 * The UI configuration flags of the program (the prefs of UiConfigPrefs, which the UI
 * configuration feature fills from the remote configuration).
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return UiConfigPrefs.getPrefs(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void saveLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }
}
