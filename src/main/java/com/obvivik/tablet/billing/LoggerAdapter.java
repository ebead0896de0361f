/*
 * Routes FflLogger calls to the shared "FFL2" TaggedLogger; Ffl2Manager hands an instance to each
 * FflClient it creates.
 */
package com.obvivik.tablet.billing;

import com.avast.android.ffl.FflLogger;

public class LoggerAdapter implements FflLogger {

    @Override
    public void debug(String message, Object... params) {
        Ffl2Log.LOG.debug(message, params);
    }

    @Override
    public void info(String message, Object... params) {
        Ffl2Log.LOG.info(message, params);
    }

    @Override
    public void info(String message, Throwable t) {
        // For Throwable overloads the order swaps: TaggedLogger takes the throwable first, then
        // the message.
        Ffl2Log.LOG.info(t, message);
    }

    @Override
    public void warn(String message, Object... params) {
        Ffl2Log.LOG.warn(message, params);
    }

    @Override
    public void warn(String message, Throwable t) {
        Ffl2Log.LOG.warn(t, message);
    }
}
