/*
 * Activates a voucher off the UI thread and hands the outcome back through two abstract callbacks.
 * doInBackground stores the License returned by Billing.activateVoucher and returns any
 * BillingException as its result. onPostExecute then picks the success or failure callback by
 * whether that result is null.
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
public abstract class ActivateVoucherAsyncTask extends AsyncTask<Void, Void, BillingException> {

    /**
     * Volatile so the value written on the worker thread is seen in onPostExecute; it stays null
     * when activation throws.
     */
    private volatile License            license         = null;

    protected final String mVoucher;
    protected final BillingTracker      mBillingTracker;

    public ActivateVoucherAsyncTask(String voucher, BillingTracker tracker) {
        mVoucher = voucher;
        mBillingTracker = tracker;
    }

    @Override
    protected final BillingException doInBackground(Void... params) {
        try {
            license = Billing.getInstance().activateVoucher(mVoucher, mBillingTracker);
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
