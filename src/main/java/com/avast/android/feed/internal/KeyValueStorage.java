package com.avast.android.feed.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Numbers the feed keeps across sessions (e.g. how often a card was shown), by key.
 */
public class KeyValueStorage {

    private final SharedPreferences preferences;

    public KeyValueStorage(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
