package com.avast.android.burger.internal.debug;

import com.avast.android.burger.logging.Loggers;

/**
 * Development mode, turned on with the development backend: every log level is printed.
 */
public final class DevMode {

    private DevMode() {
    }

    public static void enable() {
        Loggers.burgerLogger.minLevel = -3;
        Loggers.eventsLogger.minLevel = -3;
    }

}
