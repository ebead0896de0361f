/*
 * Keeps the GUID in the private urlinfo_settings shared preferences through one lazily created
 * instance per process. The first context passed to getInstance decides which preferences are
 * used; getGuid returns an empty string until a GUID is stored, and setGuid writes synchronously
 * and returns whether the commit succeeded.
 */
package com.avast.android.urlinfo.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class GuidStorage {

    private static GuidStorage instance;

    private final SharedPreferences preferences;

    private GuidStorage(Context context) {
        preferences = context.getSharedPreferences("urlinfo_settings", Context.MODE_PRIVATE);
    }

    public synchronized static GuidStorage getInstance(Context context) {
        if (instance == null) {
            instance = new GuidStorage(context);
        }
        return instance;
    }

    public String getGuid() {
        return preferences.getString("guid", "");
    }

    public boolean setGuid(String guid) {
        return preferences.edit().putString("guid", guid).commit();
    }
}
