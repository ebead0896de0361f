/*
 * Log the FFL library writes to; the app supplies it (LoggerAdapter sends it to the app's log).
 */
package com.avast.android.ffl;

public interface FflLogger {

    void debug(String message, Object... params);

    void info(String message, Object... params);

    void info(String message, Throwable t);

    void warn(String message, Object... params);

    void warn(String message, Throwable t);
}
