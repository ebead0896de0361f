package com.ixvozo.toolkit.gcm;

import android.content.Context;

/**
 * Whether this install holds a push registration id.
 */
public class GcmRegistration {

    public static boolean isRegistered(Context context) {
        return GcmPrefs.isRegistered(context);
    }
}
