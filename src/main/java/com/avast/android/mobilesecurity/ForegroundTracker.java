/*
 * Knows whether the app is in the foreground: register(application) counts the activities that are
 * started, and the app is in the foreground while at least one is.
 */
package com.avast.android.mobilesecurity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private int startedActivities;

    @Inject
    public ForegroundTracker() {
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized boolean isInForeground() {
        return startedActivities > 0;
    }

    public boolean isAppInForeground() {
        return isInForeground();
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
