/*
 * Implements the string get and put of Preferences over an Android SharedPreferences instance
 * supplied by a subclass, which decides where it is stored.
 */
package com.avast.android.networksecurity.internal.preferences;

import android.content.SharedPreferences;

abstract class BasePreferences implements Preferences {

    protected final SharedPreferences preferences;

    BasePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void put(String key, String value) {
        // apply() writes to disk asynchronously, but get sees the new value immediately.
        preferences.edit().putString(key, value).apply();
    }
}
