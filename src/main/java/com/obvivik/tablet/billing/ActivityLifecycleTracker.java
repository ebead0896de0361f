/*
 * Receives Activity callbacks through the base class b and turns them into analytics. The four
 * single-Activity overrides report START, RESUME, PAUSE or STOP to the AnalyticsController, and
 * the RESUME and PAUSE ones also notify the SessionTracker. The Bundle overrides and e do nothing.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;
import android.os.Bundle;

import io.fabric.sdk.android.ActivityLifecycleManager;

class ActivityLifecycleTracker extends ActivityLifecycleManager.Callbacks {

    private final AnalyticsController analyticsController;
    final private SessionTracker sessionTracker;


    public ActivityLifecycleTracker(AnalyticsController analyticsController, SessionTracker sessionTracker) {
        this.analyticsController = analyticsController;
        this.sessionTracker = sessionTracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        analyticsController.onLifecycleEvent(activity, AnalyticsEvent.Type.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The controller hears of the resume before sessionTracker.onResume runs.
        analyticsController.onLifecycleEvent(activity, AnalyticsEvent.Type.RESUME);
        sessionTracker.onResume();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        analyticsController.onLifecycleEvent(activity, AnalyticsEvent.Type.PAUSE);
        sessionTracker.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        analyticsController.onLifecycleEvent(activity, AnalyticsEvent.Type.STOP);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
