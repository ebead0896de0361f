/*
 * Sends each Logger call to GoogleAnalyticsTracker with the held Context: events go as screen
 * views, errors through trackReferrer, and valued events through the int or Long tracking call
 * that matches the overload.
 */
package com.ixvozo.toolkit.log;

import android.content.Context;

import com.ixvozo.toolkit.analytics.GoogleAnalyticsTracker;

public class ContextLogger implements Logger {

    /**
     * Passed on every call as given, not converted to the application context.
     */
    private final Context context;

    public ContextLogger(Context context) {
        this.context = context;
    }

    @Override
    public void logEvent(String event) {
        GoogleAnalyticsTracker.trackScreenView(context, event);
    }

    @Override
    public void logError(String message) {
        GoogleAnalyticsTracker.trackReferrer(context, message);
    }

    @Override
    public void logEventValue(String category, String action, String label, int value) {
        GoogleAnalyticsTracker.trackEventInt(context, category, action, label, value);
    }

    @Override
    public void logEventValue(String category, String action, String label, Long value) {
        GoogleAnalyticsTracker.trackEvent(context, category, action, label, value);
    }
}
