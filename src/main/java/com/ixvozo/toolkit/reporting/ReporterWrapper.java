/*
 * Adapts a possibly null Reporter for use as a Lifecycle module. Reports go to the delegate when
 * there is one, and isEnabled is false without one. Its lifecycle callbacks do nothing, so callers
 * need no null check.
 */
package com.ixvozo.toolkit.reporting;

import android.content.Context;

import com.ixvozo.toolkit.services.Lifecycle;

public class ReporterWrapper implements Reporter, Lifecycle {

    private final Reporter delegate;

    public ReporterWrapper(Reporter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onApplicationCreated() {

    }

    @Override
    public void onServiceStarted(boolean firstTime) {

    }

    @Override
    public void onDailyTask() {

    }

    @Override
    public boolean isEnabled(Context context) {
        return delegate != null ? delegate.isEnabled(context) : false;
    }

    @Override
    public void report(String category, String action, String screenName, String userId) {
        if(delegate != null) {
            delegate.report(category, action, screenName, userId);
        }
    }
}
