package com.ixvozo.toolkit.uid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ixvozo.toolkit.burger.BurgerPreferences;

import java.util.UUID;

/**
 * The ids of this install, kept in the "toolkit_uid" preferences: the UID the servers know the
 * device by (null until UidManager has made it), a UUID made on first use, the analytics GUID and
 * the device's serial number.
 */
public class UidUtils {

    static final String PREFS = "toolkit_uid";
    static final String KEY_UID = "uid";
    static final String KEY_UUID = "uuid";

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The device's UID, or null while none was made yet. */
    public static String getUid(Context context) {
        return prefs(context).getString(KEY_UID, null);
    }

    public static String getUuid(Context context) {
        return getOrCreate(context, KEY_UUID);
    }

    /** The analytics GUID (BurgerPreferences'), or null until UidManager has made it. */
    public static String getGuid(Context context) {
        return new BurgerPreferences(context).getGuid();
    }

    @SuppressLint("HardwareIds")
    @SuppressWarnings("deprecation")
    public static String getDeviceSerial(Context context) {
        return Build.SERIAL;
    }

    static synchronized String getOrCreate(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}
