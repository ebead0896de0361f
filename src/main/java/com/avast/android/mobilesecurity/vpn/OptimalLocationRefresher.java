/*
 * Runs the SDK's optimal-location refresh as a task and forwards the outcome to an optional
 * Listener. The task never reads the notifySuccess flag given at construction, and only passes it
 * back unchanged in onSuccess.
 */
package com.avast.android.mobilesecurity.vpn;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.sdk.secureline.exception.SecureLineException;
import com.avast.android.sdk.secureline.model.OptimalLocation;
import com.avast.android.sdk.secureline.model.OptimalLocationMode;
import com.avast.android.sdk.secureline.tracking.SecureLineTracker;
import com.avast.android.sdk.secureline.util.RefreshOptimalLocationAsyncTask;

public class OptimalLocationRefresher {

    private class RefreshTask extends RefreshOptimalLocationAsyncTask {

        public RefreshTask(OptimalLocationMode mode, SecureLineTracker tracker) {
            super(mode, tracker);
        }

        @Override
        protected void onPostExecuteSuccess(OptimalLocation result) {
            FeatureTags.vpn.b("Refresh Optimal Location success. Result: " + result);
            // A null listener is allowed, and then the result only goes to FeatureTags.vpn.b.
            if (listener != null) {
                listener.onSuccess(notifySuccess);
            }
        }

        @Override
        protected void onPostExecuteFailed(SecureLineException e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    public interface Listener {
        void onSuccess(boolean notifySuccess);

        void onFailure(SecureLineException e);
    }

    private final Listener listener;

    private final boolean notifySuccess;

    public OptimalLocationRefresher(Listener listener, boolean notifySuccess) {
        this.listener = listener;
        this.notifySuccess = notifySuccess;
    }

    public void refresh(OptimalLocationMode mode, SecureLineTracker tracker) {
        // Each refresh builds a new task, so one refresher can run several refreshes.
        // SecureLineVpnManager passes null for the tracker.
        new RefreshTask(mode, tracker).execute();
    }
}
