// Stands in for the app maker's own library class eu.inmite.android.fw.DebugLog: debug messages to
// the Android log while debug logging is on (it is on in debuggable builds).
package eu.inmite.android.fw;

import android.util.Log;

public final class DebugLog {

    private static final String TAG = "DebugLog";

    private static volatile boolean enabled = true;

    private DebugLog() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void debug(String message, Throwable throwable) {
        if (enabled) {
            Log.d(TAG, message, throwable);
        }
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
