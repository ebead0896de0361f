/*
 * Connects the licence of a wallet key to an account's licence ticket off the main thread and
 * reports the outcome back on it.
 */
package com.avast.android.sdk.billing.util;

import android.os.AsyncTask;

import com.avast.android.sdk.billing.Billing;
import com.avast.android.sdk.billing.exception.BillingException;

public abstract class ConnectLicenseAsyncTask extends AsyncTask<Void, Void, BillingException> {

    protected final String mLicenseTicket;
    protected final String mWalletKey;

    public ConnectLicenseAsyncTask(String licenseTicket, String walletKey) {
        mLicenseTicket = licenseTicket;
        mWalletKey = walletKey;
    }

    @Override
    protected final BillingException doInBackground(Void... params) {
        try {
            Billing.getInstance().connectLicense(mLicenseTicket, mWalletKey);
            return null;
        } catch (BillingException e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(BillingException e) {
        if (e == null) {
            onPostExecuteSuccess();
        } else {
            onPostExecuteFailed(e);
        }
    }

    protected abstract void onPostExecuteSuccess();

    protected abstract void onPostExecuteFailed(BillingException e);
}
