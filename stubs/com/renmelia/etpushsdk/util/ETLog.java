// Stands in for the push SDK's log.
package com.renmelia.etpushsdk.util;

import android.util.Log;

public final class ETLog {

    private ETLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
