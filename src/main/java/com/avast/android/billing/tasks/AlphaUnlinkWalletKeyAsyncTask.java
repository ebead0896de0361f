/*
 * Unlinks a wallet key by running the SDK wallet key task with a null key. On success it
 * dispatches a SimpleEvent for the stored key and refreshes license status for that key. Failure
 * is only logged, and no listener exists, so callers get no result back.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.AvastAvgBillingLog;
import com.obvivik.tablet.billing.SimpleEvent;
import com.avast.android.billing.BillingController;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;
import com.avast.android.sdk.billing.util.ActivateWalletKeyAsyncTask;

import javax.inject.Inject;

public class AlphaUnlinkWalletKeyAsyncTask extends ActivateWalletKeyAsyncTask {

    @Inject
    BillingController mAlphaBilling;
    @Inject
    BillingEventDispatcher mTrackingProxy;

    private final String mWalletKey;

    public AlphaUnlinkWalletKeyAsyncTask(String walletKey, BillingTracker tracker) {
        // The superclass receives null instead of the key; the key is kept here only for the event
        // and the license status call.
        super(null, tracker);
        mWalletKey = walletKey;

        injectDependencies();
    }

    private void injectDependencies() {
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    protected void onPostExecuteSuccess(License license) {
        // The license passed in is ignored.
        mTrackingProxy.dispatch(SimpleEvent.create(mWalletKey));
        mAlphaBilling.onLicenseStatus(mWalletKey);
    }

    @Override
    protected void onPostExecuteFailed(BillingException exception) {
        AvastAvgBillingLog.log.e(exception, "Failed to unlink wallet key");
    }
}
