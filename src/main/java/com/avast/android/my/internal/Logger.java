/*
 * Log of the MyAvast module: debug and error lines under the "my_avast" tag.
 */
package com.avast.android.my.internal;

import com.obvivik.tablet.billing.TaggedLogger;

public final class Logger {

    private static final Logger INSTANCE = new Logger(new TaggedLogger("my_avast"));

    private final TaggedLogger logger;

    private Logger(TaggedLogger logger) {
        this.logger = logger;
    }

    public static Logger getLogger() {
        return INSTANCE;
    }

    public void d(String message) {
        logger.debug(message);
    }

    public void e(String message) {
        logger.error(message);
    }
}
