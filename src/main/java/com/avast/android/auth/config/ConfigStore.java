/*
 * The auth client's store for its configuration: one per process, kept in private preferences.
 */
package com.avast.android.auth.config;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {

    private static final String PREFS = "auth_config";

    private static ConfigStore instance;

    private final SharedPreferences prefs;

    private ConfigStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context);
        }
        return instance;
    }
}
