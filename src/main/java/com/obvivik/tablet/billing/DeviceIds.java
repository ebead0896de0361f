/*
 * Returns the device serial and the Android ID as UTF-8 bytes, using the bytes of
 * "id_not_available" when a value can't be had.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.Charset;

public class DeviceIds {

    private static final String ID_NOT_AVAILABLE_VALUE = "id_not_available";

    public static byte[] getSerialBytes() {
        // Build.SERIAL exists only from Gingerbread on, so older releases get the placeholder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Build.SERIAL.getBytes(Charset.forName("UTF-8"));
        }
        return ID_NOT_AVAILABLE_VALUE.getBytes(Charset.forName("UTF-8"));
    }

    public static byte[] getAndroidIdBytes(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ID and an empty ID both map to the placeholder, so callers always get a non-empty
        // array.
        return TextUtils.isEmpty(androidId) ? ID_NOT_AVAILABLE_VALUE.getBytes(Charset.forName("UTF-8")) : androidId.getBytes(Charset.forName("UTF-8"));
    }

}
