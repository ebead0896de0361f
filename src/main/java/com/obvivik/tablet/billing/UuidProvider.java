/*
 * The installation's identifiers for telemetry, remote config and feedback: a random UUID made on
 * first use and kept in the app's preferences, and the device's Android id (the UUID when the
 * device has none).
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class UuidProvider {

    private static final String PREFS = "uuid_provider";
    private static final String KEY_UUID = "uuid";

    private UuidProvider() {
    }

    public static synchronized String getUuid(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getMachineId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(androidId) ? getUuid(context) : androidId;
    }
}
