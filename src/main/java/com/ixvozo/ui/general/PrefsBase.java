/*
 * Abstract base wrapping a SharedPreferences instance with typed put and get helpers; each put
 * writes one key and commits synchronously, and each get returns a fixed default when the key is
 * absent.
 */
package com.ixvozo.ui.general;

import android.content.SharedPreferences;

public abstract class PrefsBase {

    /**
     * Starts null and every helper dereferences it, so a subclass must assign it before any call
     * or a NullPointerException follows.
     */
    protected SharedPreferences prefs = null;

    protected void putString(String key, String val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.commit();
    }

    protected void putBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }

    protected void putInt(String key, int val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, val);
        editor.commit();
    }

    protected void putLong(String key, long val) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, val);
        editor.commit();
    }

    /**
     * Defaults are the empty string, false, and -1 for int and long, so a stored -1 cannot be told
     * apart from a missing key.
     */
    protected String getString(String key) {
        return prefs.getString(key, "");
    }

    protected boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    protected int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    protected long getLong(String key) {
        return prefs.getLong(key, -1);
    }

    public void removePref(String keyname) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(keyname);
        editor.commit();
    }
}
