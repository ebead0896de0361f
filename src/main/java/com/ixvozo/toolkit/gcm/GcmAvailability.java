package com.ixvozo.toolkit.gcm;

import android.content.Context;

/**
 * Whether push messages can work on this device (Google Play services present).
 */
public class GcmAvailability {

    public static boolean isAvailable(Context context) {
        return GcmFeature.isPlayServicesAvailable(context);
    }
}
