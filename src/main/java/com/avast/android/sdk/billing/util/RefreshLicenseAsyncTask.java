/*
 * Refreshes the current license on a background thread through Billing.refreshLicense, stores the
 * returned License and returns any BillingException as the task result. onPostExecute calls
 * onPostExecuteSuccess with the stored license when that result is null, and onPostExecuteFailed
 * otherwise.
 */
package com.avast.android.sdk.billing.util;

import android.os.AsyncTask;

import com.avast.android.sdk.billing.Billing;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

/**
 * License manipulation AsyncTask.
 * 
 * 
 */
public abstract class RefreshLicenseAsyncTask extends AsyncTask<Void, Void, BillingException> {

    private volatile License            license         = null;

    protected final BillingTracker      mBillingTracker;

    public RefreshLicenseAsyncTask(BillingTracker tracker) {
        mBillingTracker = tracker;
    }

    @Override
    protected final BillingException doInBackground(Void... params) {
        try {
            license = Billing.getInstance().refreshLicense(mBillingTracker);
            return null;

        } catch (BillingException e) {
            // Returning instead of rethrowing lets the failure be delivered on the UI thread.
            return e;
        }
    }

    @Override
    protected void onPostExecute(BillingException e) {
        if (e == null) {
            onPostExecuteSuccess(license);
        } else {
            onPostExecuteFailed(e);
        }
    }

    protected abstract void onPostExecuteSuccess(License result);
    protected abstract void onPostExecuteFailed(BillingException e);
}
