/*
 * Activates a legacy voucher (an AVAST activation code or an AVG licence number) off the main
 * thread and reports the licence or the failure back on it.
 */
package com.avast.android.sdk.billing.util;

import android.os.AsyncTask;

import com.avast.android.sdk.billing.Billing;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.LegacyVoucherType;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

public abstract class ActivateLegacyVoucherAsyncTask extends AsyncTask<Void, Void, BillingException> {

    private volatile License license = null;

    protected final String mVoucher;
    protected final LegacyVoucherType mVoucherType;
    protected final BillingTracker mBillingTracker;

    public ActivateLegacyVoucherAsyncTask(String voucher, LegacyVoucherType voucherType, BillingTracker tracker) {
        mVoucher = voucher;
        mVoucherType = voucherType;
        mBillingTracker = tracker;
    }

    @Override
    protected final BillingException doInBackground(Void... params) {
        try {
            license = Billing.getInstance().activateLegacyVoucher(mVoucher, mVoucherType, mBillingTracker);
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
