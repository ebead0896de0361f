/*
 * Logging contract used by the library: info is offered only with a Throwable, and warning only
 * without one.
 */
package com.avast.android.networksecurity.logging;

public interface Logger {

    public void verbose(String log);

    public void debug(String log, Throwable t);

    public void debug(String log);

    public void info(String log, Throwable t);

    public void warning(String log);

    public void error(String log, Throwable t);

    public void error(String log);

}
