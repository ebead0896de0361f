/*
 * Activity lifecycle callbacks for a caller that cares only about resumed activities: every
 * callback does nothing, and the caller overrides onActivityResumed.
 */
package com.avast.android.mobilesecurity.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class ActivityResumeCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
