/*
 * Starts a Flurry analytics session when the application is created, acting as a Lifecycle hook
 * whose service-start and daily callbacks do nothing. The constructor stores the application
 * context and the key for later use by startSession.
 */
package com.ixvozo.toolkit.ads.analytics;

import android.content.Context;

import com.ixvozo.toolkit.services.Lifecycle;
import com.flurry.android.FlurryAgent;

/**
 * Starts a Flurry session when the application is created.
 */
public class FlurryTracker implements Lifecycle {
    private final String apiKey;
    private Context context;


    public FlurryTracker(final Context context, String flurryApiKey) {
        this.context = context.getApplicationContext();
        this.apiKey = flurryApiKey;
    }

    @Override
    public void onApplicationCreated() {
        startSession();
    }

    @Override
    public void onServiceStarted(boolean immediateScheduleRequested) {

    }

    @Override
    public void onDailyTask() {
    }

    /**
     * The agent is built with logging off before the session starts, and both steps use the same
     * application context and key.
     */
    private void startSession() {
        new FlurryAgent.Builder()
                .withLogEnabled(false)
                .build(context, apiKey);
        FlurryAgent.onStartSession(context);
    }


}
