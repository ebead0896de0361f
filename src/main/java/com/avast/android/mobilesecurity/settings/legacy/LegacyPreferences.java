/*
 * Preferences of the older program (its PIN and recovery settings), kept in a SharedPreferences
 * file of the given name. When the file is obfuscated, every value is stored AES-encrypted with a
 * key bound to the file name and the device (the licensing library's AESObfuscator); a value that
 * does not decode reads as the default. Keys are stored as they are.
 */
package com.avast.android.mobilesecurity.settings.legacy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.ValidationException;

public class LegacyPreferences {

    private static final byte[] SALT = {
            -46, 65, 30, -128, -103, -57, 74, -64, 51, 88, -95, -45, 77, -117, -36, -113, -11, 32, -64, 89
    };

    private final SharedPreferences prefs;
    private final AESObfuscator obfuscator;

    public LegacyPreferences(Context context, String name, int mode, boolean obfuscated) {
        this.prefs = context.getSharedPreferences(name, mode);
        this.obfuscator = obfuscated ? new AESObfuscator(SALT, name, deviceId(context)) : null;
    }

    @SuppressLint("HardwareIds")
    private static String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public String getString(String key, String defaultValue) {
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        if (obfuscator == null) {
            return stored;
        }
        try {
            return obfuscator.unobfuscate(stored);
        } catch (ValidationException e) {
            return defaultValue;
        }
    }

    public int getInt(String key, int defaultValue) {
        String value = getString(key, null);
        try {
            return value != null ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        String value = getString(key, null);
        try {
            return value != null ? Long.parseLong(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Returns an editor holding the new value; the caller commits or applies it.
     */
    public SharedPreferences.Editor putString(String key, String value) {
        return prefs.edit().putString(key, obfuscator != null ? obfuscator.obfuscate(value) : value);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return putString(key, String.valueOf(value));
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        return putString(key, String.valueOf(value));
    }
}
