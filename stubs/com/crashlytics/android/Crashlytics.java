// Stands in for Crashlytics (the Fabric/Crashlytics SDK is not served): keeps the user id and keys
// it is given in memory (and, since the log sink of the app's logging uses them, the last log lines
// and exceptions); no crash is reported anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Crashlytics extends Kit {

    private static final Map<String, String> values = new ConcurrentHashMap<>();
    private static volatile String userIdentifier;

    public static void setString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    private static final int MAX_LOG_LINES = 64;
    private static final java.util.Deque<String> logLines = new java.util.ArrayDeque<>();

    /**
     * Adds a line to the log sent with the next crash report (here: the last 64 lines in memory).
     */
    public static void log(int priority, String tag, String msg) {
        synchronized (logLines) {
            if (logLines.size() == MAX_LOG_LINES) {
                logLines.removeFirst();
            }
            logLines.addLast(priority + "/" + tag + ": " + msg);
        }
    }

    /**
     * Records a caught exception (here: as a log line).
     */
    public static void logException(Throwable throwable) {
        log(6, "Crashlytics", String.valueOf(throwable));
    }
}
