/*
 * Activates a wallet key through the SDK task it extends, adding tracking events and listener
 * callbacks. Both the account id and the wallet key are kept, and every started, successful or
 * failed event carries the pair. The outcome goes to an optional ActivationListener with the
 * caller's request id. On a non-null license the BillingController refreshes license status for
 * the account id, not for the key.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.VoucherActivationStatusEvent;
import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.avast.android.billing.BillingController;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;
import com.avast.android.sdk.billing.util.ActivateWalletKeyAsyncTask;

import javax.inject.Inject;

public class AlphaActivateWalletKeyAsyncTask extends ActivateWalletKeyAsyncTask {

    @Inject
    BillingController mAlphaBilling;
    @Inject
    BillingEventDispatcher mTrackingProxy;

    /**
     * Returned unchanged in every listener callback.
     */
    private final int mRequestId;
    private ActivationListener mListener;
    private final String mWalletKey;
    private final String mAccountId;

    public AlphaActivateWalletKeyAsyncTask(String accountId, String walletKey, ActivationListener listener, int requestId, BillingTracker tracker) {
        super(walletKey, tracker);
        mListener = listener;
        mRequestId = requestId;
        mAccountId = accountId;
        // Kept separately from the superclass so events can include the key.
        mWalletKey = walletKey;

        // Runs last, after every plain field is set.
        injectDependencies();
    }

    private void injectDependencies() {
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mTrackingProxy.dispatch(VoucherActivationStatusEvent.createStarted(mAccountId, mWalletKey));
    }

    @Override
    protected void onPostExecuteSuccess(License license) {
        mTrackingProxy.dispatch(VoucherActivationStatusEvent.createSuccessful(mAccountId, mWalletKey));

        // The successful event is already dispatched at this point, so a null license shows up as
        // success in tracking but as a failure to the listener.
        if (license == null) {
            if (mListener != null) {
                mListener.onFailure("License == null", mRequestId);
            }
        } else {
            if (mListener != null) {
                mListener.onSuccess(mRequestId);
            }

            // Uses the account id, and runs whether or not a listener exists.
            mAlphaBilling.onLicenseStatus(mAccountId);
        }
    }

    @Override
    protected void onPostExecuteFailed(BillingException e) {
        mTrackingProxy.dispatch(VoucherActivationStatusEvent.createFailed(mAccountId, mWalletKey));

        if (mListener != null) {
            mListener.onFailure(e.getMessage(), mRequestId);
        }
    }

    /**
     * Allows replacing or clearing the listener; all callbacks check for null.
     */
    public void setListener(ActivationListener listener) {
        mListener = listener;
    }

}
