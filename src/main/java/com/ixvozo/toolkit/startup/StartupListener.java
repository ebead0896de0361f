/*
 * Reacts to toolkit lifecycle callbacks. Only application creation does any work, starting the
 * third-party analytics SDK through AnalyticsInitializer; the service-start and daily-task
 * callbacks do nothing.
 */
package com.ixvozo.toolkit.startup;

import android.content.Context;

import com.ixvozo.toolkit.services.Lifecycle;

public class StartupListener implements Lifecycle {

    private final Context context;

    public StartupListener(Context context) {
        this.context = context;
    }

    @Override
    public void onApplicationCreated() {
        //init the third-party SDK
        AnalyticsInitializer.initializeAnalytics(context);
    }

    @Override
    public void onServiceStarted(boolean wasStarted) {

    }

    @Override
    public void onDailyTask() {

    }
}
