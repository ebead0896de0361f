/*
 * Builds the device hash once and caches it. It is the SHA-1 of the serial followed by the SHA-1
 * of the Android ID, each 40 uppercase hex characters, so 80 characters in all.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import java.security.NoSuchAlgorithmException;

public class DeviceIdentifier {

    private static String cachedId;

    public static final String getDeviceHash(Context context) {
        if (cachedId == null) {
            try {
                byte[] serialSha1 = HashUtils.sha1(DeviceIds.getSerialBytes());
                byte[] androidIdSha1 = HashUtils.sha1(DeviceIds.getAndroidIdBytes(context));
                cachedId = HashUtils.toHex(serialSha1) + HashUtils.toHex(androidIdSha1);
            } catch (NoSuchAlgorithmException e) {
                // When SHA-1 is unavailable, the placeholder itself is cached, so later calls
                // don't try again.
                cachedId = "id_not_available";
            }
        }
        return cachedId;
    }

}
