/*
 * Runs a legacy voucher activation through the SDK task it extends, with the voucher type always
 * AVG, and adds tracking and callbacks around it. Before the work starts, a started event is
 * dispatched. Afterwards a successful or failed event is dispatched, and the outcome goes to an
 * optional ActivationListener tagged with the caller's request id. A non-null license also makes
 * the BillingController refresh license status.
 */
package com.avast.android.billing.tasks;

import com.obvivik.tablet.billing.VoucherActivationStatusEvent;
import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.avast.android.billing.BillingController;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.LegacyVoucherType;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;
import com.avast.android.sdk.billing.util.ActivateLegacyVoucherAsyncTask;

import javax.inject.Inject;

public class AlphaActivateLegacyVoucherAsyncTask extends ActivateLegacyVoucherAsyncTask {

    @Inject
    BillingController mAlphaBilling;
    @Inject
    BillingEventDispatcher mTrackingProxy;

    /**
     * Opaque id echoed back in every listener callback so the caller can match results to
     * requests.
     */
    private final int mRequestId;
    private ActivationListener mListener;
    /**
     * Holds the account id passed to the constructor, not the voucher; it is the first argument of
     * every event and the key for the license status refresh.
     */
    private final String mVoucherCode;

    public AlphaActivateLegacyVoucherAsyncTask(String accountId, String voucher, ActivationListener listener, int requestId, BillingTracker tracker) {
        super(voucher, LegacyVoucherType.AVG, tracker);
        mListener = listener;
        mRequestId = requestId;
        mVoucherCode = accountId;

        // Runs last in the constructor, so the injected fields are set before any callback can use
        // them.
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

        // The success event has already gone out, so a null license is tracked as successful but
        // reported to the listener as a failure.
        if (license == null) {
            if (mListener != null) {
                mListener.onFailure("License == null", mRequestId);
            }

        } else {
            if (mListener != null) {
                mListener.onSuccess(mRequestId);
            }

            // Runs whether or not a listener is attached.
            mAlphaBilling.onLicenseStatus(mVoucherCode);
        }
    }

    @Override
    protected void onPostExecuteFailed(BillingException e) {
        mTrackingProxy.dispatch(VoucherActivationStatusEvent.createFailed(mVoucherCode, mVoucher));

        if (mListener != null) {
            mListener.onFailure(e.getMessage(), mRequestId);
        }
    }

    /**
     * Replaces or clears the listener after construction; every callback checks for null before
     * using it.
     */
    public void setListener(ActivationListener listener) {
        mListener = listener;
    }

}
