/*
 * Restores a license through LicenseRestorer in the background and reports the outcome through
 * progress events and an optional RestoreLicenseListener. A started event goes out from the
 * background thread before the restore. The restore's integer result then decides, on the UI
 * thread, between a success event and callback and a failure event and callback. For a failure,
 * the error details are pulled from the restorer.
 */
package com.avast.android.billing.tasks;

import android.os.AsyncTask;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.ProgressEvent;
import com.obvivik.tablet.billing.RestoreLicenseListener;
import com.avast.android.billing.LicenseRestorer;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import javax.inject.Inject;

public class RestoreLicenseTask extends AsyncTask<Void, Void, Integer> {

    @Inject
    LicenseRestorer mRestoreLicenseManager;
    @Inject
    BillingEventDispatcher mTrackingProxy;

    private final BillingTracker mTracker;

    /**
     * Tags every progress event this task dispatches.
     */
    private final String mAccountId;
    private RestoreLicenseListener mListener;

    public RestoreLicenseTask(String accountId, RestoreLicenseListener listener, BillingTracker tracker) {
        mAccountId = accountId;
        mListener = listener;
        mTracker = tracker;

        injectDependencies();
    }

    private void injectDependencies() {
        ComponentHolder.getComponent().inject(this);
    }

    private void trackRestoreSuccess() {
        mTrackingProxy.dispatch(ProgressEvent.createSuccessful(mAccountId));

        if (mListener != null) {
            mListener.onSuccess();
        }
    }

    private void onRestoreFailed(int errorCode, String message) {
        mTrackingProxy.dispatch(ProgressEvent.createFailed(mAccountId));

        if (mListener != null) {
            mListener.onError(errorCode, message);
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        onRestoreResult(result);
    }

    protected void onRestoreResult(Integer resultValue) {
        // successful restore
        if (resultValue.intValue() == 1) {
            trackRestoreSuccess();
        } else {
            // The code and message are read from the restorer after the restore, so they describe
            // its latest run.
            onRestoreFailed(mRestoreLicenseManager.getErrorCode2(), mRestoreLicenseManager.getErrorMessage());
        }
    }

    protected Integer restoreLicense(Void... params) {
        // Dispatched on the background thread, before the blocking restore call.
        mTrackingProxy.dispatch(ProgressEvent.createStarted(mAccountId));
        return mRestoreLicenseManager.restore(mTracker);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return restoreLicense(params);
    }

    /**
     * Lets the caller swap or clear the listener; the success and failure paths both check for
     * null.
     */
    public void setListener(RestoreLicenseListener listener) {
        mListener = listener;
    }

}
