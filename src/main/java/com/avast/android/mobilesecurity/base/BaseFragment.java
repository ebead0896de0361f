/*
 * Base fragment that injects its services through the host activity's component and tracks its
 * screen on each start. It records whether the activity has been created and whether the fragment
 * is started. It implements the back and up handler interfaces without consuming either, so
 * subclasses override consumesBackPress or consumesUpNavigation to intercept them. Closing goes
 * through the host: a MultiPaneActivity pops its right pane, and any other activity finishes.
 */
package com.avast.android.mobilesecurity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.obvivik.tablet.billing.Tracker;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.Lazy;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment implements BackPressHandler, UpNavigationHandler {

    /**
     * Set once onActivityCreated has run and never reset.
     */
    private boolean viewCreated;
    /**
     * True between onStart and onStop.
     */
    private boolean started;

    @Application
    @Inject
    Context mContext;

    @Inject
    Lazy<FirebaseAnalytics> mFirebaseAnalytics;

    @Inject
    Tracker mTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection uses getActivity() and runs before super.onCreate, so the fragment must
        // already be attached.
        injectDependencies();

        super.onCreate(savedInstanceState);
    }

    protected void injectDependencies() {
        MobileSecurityApplication.getComponent(getActivity()).inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Tracking runs before started is set, so isStarted is still false inside trackScreen.
        trackScreen();

        started = true;
    }

    /**
     * Called from onStart() to track the screen. By default calls {@link #trackScreenIfNeeded()}.
     */
    protected void trackScreen() {
        trackScreenIfNeeded();
    }

    /**
     * Tracks the screen if its name is not empty and {@link #shouldTrackScreen()} returns true.
     */
    protected void trackScreenIfNeeded() {
        String screenName = getScreenName();
        // A null name and an empty name both skip tracking.
        if (!TextUtils.isEmpty(screenName)) {
            if (shouldTrackScreen()) {
                mTracker.trackScreen(screenName);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        started = false;
    }

    protected final Tracker getTracker() {
        return mTracker;
    }

    protected Context getAppContext() {
        return mContext;
    }

    public void closeFragment() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // In a multi-pane host only this fragment's pane closes. popRightPane ignores any
            // fragment that is not the current right pane.
            if (activity instanceof MultiPaneActivity) {
                ((MultiPaneActivity) activity).popRightPane(this);
            } else {
                activity.finish();
            }
        }
    }

    protected void finishWithResult(int resultCode, Intent data) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The result is set before closing. In a multi-pane host the activity keeps running,
            // so the result takes effect only when it finishes later.
            activity.setResult(resultCode, data);
            closeFragment();
        }
    }

    protected final boolean isStarted() {
        return started;
    }

    protected final boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * @return the screen name, or null if the screen should not be tracked.
     */
    protected abstract String getScreenName();

    @Override
    public boolean consumesBackPress() {
        return false;
    }

    @Override
    public boolean consumesUpNavigation() {
        return false;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onExtrasReady(Bundle extras) {
    }

    protected void trackScreenWithFirebase() {
        // On large tablets the fragment's class name is passed as the screen class. Elsewhere,
        // null leaves Firebase to use the activity's class.
        if (DeviceUtils.isLargeTablet(getContext())) {
            mFirebaseAnalytics.get().setCurrentScreen(getActivity(), getScreenName(), getClass().getSimpleName());
        } else {
            mFirebaseAnalytics.get().setCurrentScreen(getActivity(), getScreenName(), null);
        }
    }

    /**
     * The determines if the screen name set for this fragment will be used for screen tracking. The flag can be
     * used for conditional tracking of double-paned fragments or other use-cases.
     * <p/>
     * By default this method returns always true.
     *
     * @return A boolean indicating if this screen name should be tracked.
     */
    protected boolean shouldTrackScreen() {
        return true;
    }

}
