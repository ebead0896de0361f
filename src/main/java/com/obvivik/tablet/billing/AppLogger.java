package com.obvivik.tablet.billing;

import com.avast.android.logging.LogFacade;

/**
 * The feed library's log.
 */
public final class AppLogger {

    public static final LogFacade LOGGER = new LogFacade("Feed");

    /** The same log, under the name some callers use. */
    public static final LogFacade instance = LOGGER;

    private AppLogger() {
    }

    public static void logError(Throwable e, String message) {
        LOGGER.error(e, message);
    }
}
