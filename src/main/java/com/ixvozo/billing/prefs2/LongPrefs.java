/*
 * Static helpers that read and write one long value in a named SharedPreferences file in private
 * mode (0), with writes done synchronously through commit.
 */
package com.ixvozo.billing.prefs2;

import android.content.Context;

public class LongPrefs {
    
    public static void setLongPref(Context context, String prefsFile, String key, long value)
    {
        context.getSharedPreferences(prefsFile, 0).edit().putLong(key, value).commit();
    }
    
    public static long getLongPref(Context context, String prefsFile, String key, long defaultVal)
    {
        return context.getSharedPreferences(prefsFile, 0).getLong(key, defaultVal);
    }

}
