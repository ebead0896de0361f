package com.avast.android.logging;

/**
 * Implement this interface and add a sink to {@link com.avast.android.logging.LogFacade#sinks} to receive
 * log events from ALF instance.
 */
public interface LogSink {
    /**
     * Each level has a plain and a Throwable variant. The format and params arrive unformatted, so
     * each sink does its own formatting.
     */
    void verbose(String tag, String message, Object... params);

    /**
     * Log a verbose exception
     */
    void verbose(String tag, Throwable t, String message, Object... params);

    void debug(String tag, String format, Object... params);


    /**
     * Log an exception
     */
    void debug(String tag, Throwable t, String format, Object... params);

    void info(String tag, String format, Object... params);

    /**
     * Log an exception
     */
    void info(String tag, Throwable t, String format, Object... params);

    void warn(String tag, String format, Object... params);

    /**
     * Log an exception
     */
    void warn(String tag, Throwable t, String format, Object... params);

    void error(String tag, String format, Object... params);

    void error(String tag, Throwable t, String format, Object... params);
}
