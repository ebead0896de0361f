/*
 * Fetches the current offers in the background, stores them in the OfferRepository and tells an
 * optional OffersSyncListener whether the sync worked. doInBackground turns every outcome into a
 * BillingException or null and keeps the fetched list in a field. onPostExecute then either
 * publishes the list or passes on the exception's message, always with the caller's request id.
 * Cancellation is reported as a failure as well.
 */
package com.avast.android.billing.tasks;

import android.os.AsyncTask;

import com.obvivik.tablet.billing.OfferRepository;
import com.avast.android.billing.BillingController;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.exception.BillingOfferException;
import com.avast.android.sdk.billing.model.Offer;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.List;

import javax.inject.Inject;

public class AlphaOffersAsyncTask extends AsyncTask<Void, Void, BillingException> {

    @Inject
    BillingController mAlphaBilling;
    @Inject
    OfferRepository mAlphaOffersManager;

    private OffersSyncListener mListener;
    private final int mRequestId;
    private final BillingTracker mTracker;
    /**
     * Written on the background thread and read in onPostExecute; meaningful only when the result
     * is null.
     */
    private volatile List<Offer> mOffers;

    public AlphaOffersAsyncTask(OffersSyncListener listener, int requestId, BillingTracker tracker) {
        mTracker = tracker;
        mListener = listener;
        mRequestId = requestId;

        injectDependencies();
    }

    private void injectDependencies() {
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    protected final BillingException doInBackground(Void... params) {
        try {
            mOffers = mAlphaBilling.getOffers3(mTracker);
            // Null signals success; the offers travel through mOffers rather than through the
            // result.
            return null;
        } catch (BillingException e) {
            return e;
        } catch (Exception e) {
            // any other exception is reported as an unknown offer error
            return new BillingOfferException(BillingOfferException.ErrorCode.UNKNOWN_OFFER_ERROR, e.getMessage());
        }
    }

    @Override
    protected final void onPostExecute(BillingException result) {
        deliverResult(result);
    }

    /**
     * Final, so subclasses can feed it a result but cannot change how results are routed.
     */
    protected final void deliverResult(BillingException result) {
        if (result == null) {
            publishOffers(mOffers);
        } else {
            notifyOffersFailed(result);
        }
    }

    private void publishOffers(List<Offer> offers) {
        // The repository is updated even when no listener is attached.
        mAlphaOffersManager.setOffers(offers);

        if (mListener != null) {
            mListener.onOffersSynced(mRequestId);
        }
    }

    private void notifyOffersFailed(BillingException exception) {
        if (mListener != null) {
            mListener.onOffersSyncFailed(exception.getMessage(), mRequestId);
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after a cancel, so the listener still gets a
     * failure callback rather than nothing.
     */
    @Override
    protected void onCancelled() {
        if (mListener != null) {
            mListener.onOffersSyncFailed("User cancelled offers sync", mRequestId);
        }
    }

    public void setListener(OffersSyncListener listener) {
        mListener = listener;
    }

}
