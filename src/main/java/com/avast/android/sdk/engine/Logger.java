/*
 * Defines a logging interface with six severity levels, from verbose to wtf, each taking either a
 * message alone or a message with a Throwable.
 */
package com.avast.android.sdk.engine;

public interface Logger {

    public void verbose(String message);
    public void verbose(String message, Throwable throwable);

    public void debug(String message);
    public void debug(String message, Throwable throwable);

    public void info(String message);
    public void info(String message, Throwable throwable);

    public void warning(String message);
    public void warning(String message, Throwable throwable);

    public void error(String message);
    public void error(String message, Throwable throwable);

    public void wtf(String message);
    public void wtf(String message, Throwable throwable);
}
