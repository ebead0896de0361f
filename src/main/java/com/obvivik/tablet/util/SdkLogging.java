package com.obvivik.tablet.util;

import android.util.Log;

/**
 * The logger of the engine SDK code.
 */
public final class SdkLogging {

    public static final SdkLogger logger = new SdkLogger("AvSdk");

    private SdkLogging() {
    }

    /**
     * Writes to the Android log under one tag.
     */
    public static final class SdkLogger {
        private final String tag;

        SdkLogger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }

        public void e(String message, Throwable throwable) {
            Log.e(tag, message, throwable);
        }
    }
}
