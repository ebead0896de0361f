/*
 * Wraps LogFacade and forwards each overridden log call only when its numeric level is at least
 * minLevel, so raising minLevel mutes the lower levels.
 */
package com.avast.android.burger.logging;

import com.avast.android.logging.LogFacade;

/**
 * Simple logger implementation with possibility to mute several priority levels.
 */
public final class PriorityLogger extends LogFacade {

    // levels: -3 verbose, -2 debug, -1 info, 0 warning, 1 error, 2 wtf, 3 none
    public int minLevel = 0;

    public PriorityLogger() {
        super();
    }

    public PriorityLogger(String logTag) {
        super(logTag);
    }

    /**
     * With the default minLevel of 0, verbose, debug and info are dropped while warn and error
     * pass. Setting -2 lets debug through but still drops verbose, and 3 drops every method here.
     */
    @Override
    public void verbose(String message, Object... args) {
        if (isLoggable(-3)) {
            super.verbose(message, args);
        }
    }

    /**
     * The Throwable overloads use the same level as their message-only counterparts.
     */
    @Override
    public void verbose(Throwable t, String message, Object... args) {
        if (isLoggable(-3)) {
            super.verbose(t, message, args);
        }
    }

    @Override
    public void debug(String message, Object... args) {
        if (isLoggable(-2)) {
            super.debug(message, args);
        }
    }

    @Override
    public void debug(Throwable t, String message, Object... args) {
        if (isLoggable(-2)) {
            super.debug(t, message, args);
        }
    }

    @Override
    public void info(String message, Object... args) {
        if (isLoggable(-1)) {
            super.info(message, args);
        }
    }

    @Override
    public void warn(String message, Object... args) {
        if (isLoggable(0)) {
            super.warn(message, args);
        }
    }

    @Override
    public void info(Throwable t, String message, Object... args) {
        if (isLoggable(-1)) {
            super.info(t, message, args);
        }
    }

    @Override
    public void error(String message, Object... args) {
        if (isLoggable(1)) {
            super.error(message, args);
        }
    }

    @Override
    public void warn(Throwable t, String message, Object... args) {
        if (isLoggable(0)) {
            super.warn(t, message, args);
        }
    }

    @Override
    public void error(Throwable t, String message, Object... args) {
        if (isLoggable(1)) {
            super.error(t, message, args);
        }
    }

    /**
     * Maps the same numeric scale to labels; any value outside -3 through 3 gives UNDEFINED.
     */
    public static String levelName(int level) {
        String levelName;
        switch (level) {
            case -2:
                levelName = "DEBUG";
                break;
            case -3:
                levelName = "VERBOSE";
                break;
            case -1:
                levelName = "INFO";
                break;
            case 0:
                levelName = "WARNING";
                break;
            case 1:
                levelName = "ERROR";
                break;
            case 2:
                levelName = "WTF";
                break;
            case 3:
                levelName = "NONE";
                break;
            default:
                levelName = "UNDEFINED";
        }
        return levelName;
    }

    /**
     * Ties pass: with minLevel 0, level 0 (warn) is loggable.
     */
    public boolean isLoggable(int level) {
        return minLevel <= level;
    }

}
