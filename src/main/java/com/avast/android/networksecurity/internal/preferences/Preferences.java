/*
 * Minimal string key-value store, with a caller-supplied default for absent keys.
 */
package com.avast.android.networksecurity.internal.preferences;

public interface Preferences {
    String get(String key, String defaultValue);
    void put(String key, String value);
}
