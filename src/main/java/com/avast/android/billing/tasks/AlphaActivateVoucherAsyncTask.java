/*
 * Activates a voucher through the SDK task it extends and wraps that with tracking and callbacks.
 * A started event is dispatched before the work, and a successful or failed event after it. The
 * result goes to an optional ActivationListener with the caller's request id. When a license comes
 * back, the BillingController is told to refresh license status for the account.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.VoucherActivationStatusEvent;
import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.avast.android.billing.BillingController;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;
import com.avast.android.sdk.billing.util.ActivateVoucherAsyncTask;

import javax.inject.Inject;

public class AlphaActivateVoucherAsyncTask extends ActivateVoucherAsyncTask {

    @Inject
    BillingController mAlphaBilling;
    @Inject
    BillingEventDispatcher mTrackingProxy;

    /**
     * Echoed unchanged in every listener callback.
     */
    private final int mRequestId;
    private ActivationListener mListener;
    /**
     * Stores the account id given to the constructor; every event and the license status refresh
     * use it.
     */
    private final String mVoucherCode;

    public AlphaActivateVoucherAsyncTask(String accountId, String voucher, ActivationListener listener, int requestId, BillingTracker tracker) {
        super(voucher, tracker);
        mListener = listener;
        mRequestId = requestId;
        mVoucherCode = accountId;

        // Kept last so injection happens only after the plain fields are assigned.
        injectDependencies();
    }

    private void injectDependencies() {
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mTrackingProxy.dispatch(VoucherActivationStatusEvent.createStarted(mVoucherCode, mVoucher));
    }

    @Override
    protected void onPostExecuteSuccess(License license) {
        mTrackingProxy.dispatch(VoucherActivationStatusEvent.createSuccessful(mVoucherCode, mVoucher));

        // The successful event is dispatched before this check, so a null license is tracked as
        // success yet the listener hears a failure.
        if (license == null) {
            if (mListener != null) {
                mListener.onFailure("License == null", mRequestId);
            }

        } else {
            if (mListener != null) {
                mListener.onSuccess(mRequestId);
            }

            // Called even when no listener is set.
            mAlphaBilling.onLicenseStatus(mVoucherCode);
        }
    }

    @Override
    protected void onPostExecuteFailed(BillingException e) {
        mTrackingProxy.dispatch(VoucherActivationStatusEvent.createFailed(mVoucherCode, mVoucher));

        if (mListener != null) {
            // The exception's message becomes the listener's error text.
            mListener.onFailure(e.getMessage(), mRequestId);
        }
    }

    /**
     * Lets the caller swap or drop the listener while the task runs; callbacks tolerate null.
     */
    public void setListener(ActivationListener listener) {
        mListener = listener;
    }

}
