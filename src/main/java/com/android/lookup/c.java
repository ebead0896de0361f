/*
 * The older program's preferences (LegacyPreferences) under the short name its PIN storage uses:
 * a reads a value, b writes one and returns the editor to commit.
 */
package com.android.lookup;

import android.content.Context;
import android.content.SharedPreferences;

import com.avast.android.mobilesecurity.settings.legacy.LegacyPreferences;

public class c extends LegacyPreferences {

    public c(Context context, String name, int mode, boolean obfuscated) {
        super(context, name, mode, obfuscated);
    }

    public String a(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public int a(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public long a(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public SharedPreferences.Editor b(String key, String value) {
        return putString(key, value);
    }

    public SharedPreferences.Editor b(String key, int value) {
        return putInt(key, value);
    }

    public SharedPreferences.Editor b(String key, long value) {
        return putLong(key, value);
    }
}
