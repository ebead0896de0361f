/*
 * Runs a purchase of one offer on a background thread and delivers the resulting License or the
 * BillingException to abstract callbacks on the UI thread. The constructor decides which
 * Billing.purchase overload is used. The two-argument constructor leaves the owned-products
 * collection null, and doInBackground takes that null as the signal to call the plain purchase;
 * otherwise it passes the collection along as products that can be switched.
 */
package com.avast.android.sdk.billing.util;

import android.os.AsyncTask;

import com.avast.android.sdk.billing.Billing;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.Offer;
import com.avast.android.sdk.billing.model.OwnedProduct;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.Collection;

/**
 * Purchase invocation AsyncTask.
 * 
 * 
 */
public abstract class PurchaseAsyncTask extends AsyncTask<Void, Void, BillingException> {

    /**
     * Set only when a purchase call returns normally, then read in onPostExecute.
     */
    private volatile License        license  = null;

    protected final Offer           mOffer;
    protected final Collection<OwnedProduct> mOwnedProducts;
    protected final BillingTracker  mBillingTracker;

    /**
     * Create a new AsyncTask for calling {@link Billing#purchase(Offer, BillingTracker)} from non-UI thread
     * 
     * @param offer
     *            Offer to purchase.
     */
    public PurchaseAsyncTask(Offer offer, BillingTracker tracker) {
        mOffer = offer;
        // A null here is what selects the purchase call without owned products in doInBackground.
        mOwnedProducts = null;
        mBillingTracker = tracker;
    }

    /**
     * Create a new AsyncTask for calling {@link Billing#purchase(Offer, Collection, BillingTracker)} from non-UI thread
     * 
     * @param offer
     *            Offer to purchase.
     * @param ownedProducts
     *            List of Owned Products that can be switched.
     */
    public PurchaseAsyncTask(Offer offer, Collection<OwnedProduct> ownedProducts, BillingTracker tracker) {
        mOffer = offer;
        // Passing null here behaves exactly like the two-argument constructor, while an empty
        // collection still takes the switching overload.
        mOwnedProducts = ownedProducts;
        mBillingTracker = tracker;
    }

    @Override
    protected final BillingException doInBackground(Void... params) {
        try {
            if (mOwnedProducts == null) {
                license = Billing.getInstance().purchase(mOffer, mBillingTracker);
            } else {
                license = Billing.getInstance().purchase(mOffer, mOwnedProducts, mBillingTracker);
            }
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
