/*
 * Receives Activity callbacks through the base class b and turns them into analytics. The four
 * single-Activity overrides report START, RESUME, PAUSE or STOP to the AnalyticsController, and
 * the RESUME and PAUSE ones also notify the SessionTracker. The Bundle overrides and e do nothing.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;
import android.os.Bundle;

import io.fabric.sdk.android.a.b;

class ActivityLifecycleTracker extends b {

    private final AnalyticsController analyticsController;
    final private SessionTracker sessionTracker;


    public ActivityLifecycleTracker(AnalyticsController analyticsController, SessionTracker sessionTracker) {
        this.analyticsController = analyticsController;
        this.sessionTracker = sessionTracker;
    }

    @Override
    public void a(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void a(Activity activity) {
        analyticsController.onLifecycleEvent(activity, AnalyticsEvent.Type.START);
    }

    @Override
    public void b(Activity activity) {
        // The controller hears of the resume before sessionTracker.onResume runs.
        analyticsController.onLifecycleEvent(activity, AnalyticsEvent.Type.RESUME);
        sessionTracker.onResume();
    }

    @Override
    public void b(Activity activity, Bundle bundle) {

    }

    @Override
    public void c(Activity activity) {
        analyticsController.onLifecycleEvent(activity, AnalyticsEvent.Type.PAUSE);
        sessionTracker.onPause();
    }

    @Override
    public void d(Activity activity) {
        analyticsController.onLifecycleEvent(activity, AnalyticsEvent.Type.STOP);
    }

    @Override
    public void e(Activity activity) {

    }
}
