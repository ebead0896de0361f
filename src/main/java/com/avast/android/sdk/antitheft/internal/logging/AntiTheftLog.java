package com.avast.android.sdk.antitheft.internal.logging;

import android.util.Log;

/**
 * The anti-theft SDK's log, one tag for all its parts.
 */
public final class AntiTheftLog {

    private static final String TAG = "AntiTheftSdk";

    private AntiTheftLog() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
