/*
 * Fans each Logger call out to every registered logger in the order they were added, and adds
 * alias methods that route to logEventValue or logEvent. The list is created in
 * onApplicationCreated, so addLogger and every log call need that to have run. Calling
 * onApplicationCreated again replaces the list and drops all registered loggers.
 */
package com.ixvozo.toolkit.log;

import com.ixvozo.toolkit.services.Lifecycle;

import java.util.LinkedList;

public class CompositeLogger implements Logger, Lifecycle {

    private LinkedList<Logger> loggers;

    @Override
    public void onApplicationCreated() {
        loggers = new LinkedList<Logger>();
    }

    @Override
    public void onServiceStarted(boolean firstTime) {
        // do nothing
    }

    @Override
    public void onDailyTask() {
        // do nothing
    }

    /**
     * Null is ignored, and so is a second logger of a class already present: adding two
     * ContextLogger instances keeps only the first.
     */
    public void addLogger(Logger logger) {
        if (logger != null && !containsLoggerOfClass(logger)) {
            loggers.add(logger);
        }
    }

    private boolean containsLoggerOfClass(Logger logger) {
        for (Logger singleLogger : loggers) {
            // Compares exact runtime classes, so a subclass instance counts as a different logger.
            if (singleLogger.getClass().equals(logger.getClass())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void logEvent(String event) {
        // A logger that throws stops delivery to the loggers after it.
        for (Logger logger : loggers) {
            logger.logEvent(event);
        }
    }

    @Override
    public void logError(String message) {
        for (Logger logger : loggers) {
            logger.logError(message);
        }
    }

    @Override
    public void logEventValue(String category, String action, String label, int value) {
        for (Logger logger : loggers) {
            logger.logEventValue(category, action, label, value);
        }
    }

    @Override
    public void logEventValue(String category, String action, String label, Long value) {
        for (Logger logger : loggers) {
            logger.logEventValue(category, action, label, value);
        }
    }

    // The features name the event call in several ways; each is logEventValue.

    public void trackEvent(String category, String action, String label, int value) {
        // The int and Long aliases reach the matching logEventValue overload, so each logger
        // receives the value type the caller passed.
        logEventValue(category, action, label, value);
    }

    public void trackEvent(String category, String action, String label, Long value) {
        logEventValue(category, action, label, value);
    }

    public void trackValueEvent(String category, String action, String label, Long value) {
        logEventValue(category, action, label, value);
    }

    public void trackEventWithValue(String category, String action, String label, Long value) {
        logEventValue(category, action, label, value);
    }

    public void logEvent(String category, String action, String label, int value) {
        logEventValue(category, action, label, value);
    }

    public void sendEvent(String category, String action, String label, int value) {
        logEventValue(category, action, label, value);
    }

    public void track(String category, String action, String label, int value) {
        logEventValue(category, action, label, value);
    }

    public void report(String category, String action, String label, int value) {
        logEventValue(category, action, label, value);
    }

    /** A screen shown: logged as an event named after it. */
    public void trackFragment(String name) {
        logEvent(name);
    }
}
