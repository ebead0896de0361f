/*
 * Activates a wallet key off the main thread and reports the licence or the failure back on it.
 */
package com.avast.android.sdk.billing.util;

import android.os.AsyncTask;

import com.avast.android.sdk.billing.Billing;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

public abstract class ActivateWalletKeyAsyncTask extends AsyncTask<Void, Void, BillingException> {

    private volatile License license = null;

    protected final String mWalletKey;
    protected final BillingTracker mBillingTracker;

    public ActivateWalletKeyAsyncTask(String walletKey, BillingTracker tracker) {
        mWalletKey = walletKey;
        mBillingTracker = tracker;
    }

    @Override
    protected final BillingException doInBackground(Void... params) {
        try {
            license = Billing.getInstance().activateWalletKey(mWalletKey, mBillingTracker);
            return null;
        } catch (BillingException e) {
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
