/*
 * Forwards the activity lifecycle to ViewServerManager while the flag is on, and starts or stops
 * that server when the flag changes. setEnabled records the flag and hands the start or stop to
 * ViewServerToggle, which runs it on the main thread. The lifecycle callbacks then register an
 * activity on create, mark it focused on resume and unregister it on destroy, but only while the
 * flag is set.
 */
package com.avast.android.mobilesecurity.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ViewServerManager;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reports activity lifecycle to the ViewServer while enabled and starts or stops it when toggled.
 *
 * Please note that this will only work with {@link android.app.Activity}s.
 */
@Singleton
public class ViewServerCallbacks implements Application.ActivityLifecycleCallbacks {

    private final Context context;
    private boolean enabled;

    @Inject
    public ViewServerCallbacks(@com.avast.android.dagger.Application Context context) {
        this.context = context;
    }

    public void setEnabled(boolean enabled) {
        // Repeating the current value schedules nothing.
        if (this.enabled == enabled) return;

        this.enabled = enabled;

        // The toggle runs at once when called on the main thread and is posted to it otherwise.
        new ViewServerToggle(context, this.enabled).schedule();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only activities created while the flag is set are registered; ones that already exist
        // when it is turned on are not.
        if (this.enabled)  ViewServerManager.get(activity).register(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) { /* no-op */ }

    @Override
    public void onActivityResumed(Activity activity) {
        if (this.enabled) ViewServerManager.get(activity).setFocused(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) { /* no-op */}

    @Override
    public void onActivityStopped(Activity activity) { /* no-op */}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { /* no-op */}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An activity created while disabled may still reach unregister here if the flag was
        // turned on in the meantime.
        if (this.enabled) ViewServerManager.get(activity).unregister(activity);
    }

    /**
     * Runs a single start or stop of the ViewServer on the main looper.
     */
    private static class ViewServerToggle implements Runnable {
        private final Context context;
        private final boolean enable;
        private final Handler handler;

        public ViewServerToggle(Context context, boolean enable) {
            this.context = context;
            // The handler is bound to the main looper whatever thread builds the toggle.
            this.handler = new Handler(Looper.getMainLooper());
            this.enable = enable;
        }

        @Override
        public void run() {
            final ViewServerManager viewServer = ViewServerManager.get(context);
            if (enable) {
                try {
                    // An already running server is not started again, and the message is logged
                    // only when it is running or start returned true.
                    if ((viewServer.isRunning() || viewServer.start())) {
                        FeatureTags.util.debug("ViewServer was started.");
                    }
                } catch (IOException e) {
                    FeatureTags.util.debug("Can't start ViewServer.", e);
                }
            } else {
                // Stopping is skipped when the server is not running, which is also logged as
                // stopped.
                if ((!viewServer.isRunning() || viewServer.stop())) {
                    FeatureTags.util.debug("ViewServer was stopped.");
                }
            }
        }

        void schedule() {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                handler.post(this);
            } else {
                run();
            }
        }
    }
}
