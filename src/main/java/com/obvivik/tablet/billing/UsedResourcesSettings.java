/*
 * The used-resources component's own settings store (preferences "used_resources"): the time of
 * the last resources scan and the values of the config bundles the app-info library hands on.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public class UsedResourcesSettings {

    private final SharedPreferences prefs;

    public UsedResourcesSettings(Context context) {
        prefs = context.getSharedPreferences("used_resources", Context.MODE_PRIVATE);
    }

    /** 0 when the value was never stored. */
    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, Long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * Keeps the config's number and flag values under their keys; values of other types are not
     * part of this component's config.
     */
    public void applyConfig(Bundle bundle) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Long || value instanceof Integer) {
                editor.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }
        editor.apply();
    }
}
