/*
 * What the older program (AMS 4) left in its preferences that this program still reads: the API key
 * its account connection used. The account manager gets it at start so that a fresh install can
 * sync the accounts that program had connected. null when the older program never stored one.
 */
package com.avast.android.mobilesecurity.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.dagger.Application;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Ams4Settings {

    private static final String PREFS_NAME = "ams4_settings";
    private static final String KEY_API_KEY = "api_key";

    private final SharedPreferences prefs;

    @Inject
    public Ams4Settings(@Application Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getApiKey() {
        return prefs.getString(KEY_API_KEY, null);
    }
}
