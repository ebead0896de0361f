/*
 * Fetches the owned products for one provider on a background thread and reports them through
 * abstract success and failure callbacks. doInBackground keeps the list from
 * Billing.getOwnedProducts in a volatile field and returns either the caught BillingException or
 * null. onPostExecute is final here, so subclasses cannot change this dispatch: it passes the list
 * on success and the exception on failure.
 */
package com.avast.android.sdk.billing.util;

import android.os.AsyncTask;

import com.avast.android.sdk.billing.Billing;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.OwnedProduct;

import java.util.List;

/**
 * {@link Billing#getOwnedProducts(String)} invocation {@link AsyncTask} and {@link AsyncTask}'s post-execute callback listener.
 * 
 * 
 */
public abstract class GetOwnedProductsAsyncTask extends AsyncTask<Void, Void, BillingException> {

    private volatile List<OwnedProduct> ownedProducts   = null;

    protected final String         mProviderName;

    /**
     * Create a new AsyncTask for calling the {@link Billing#getOwnedProducts(String)} from asynchronous thread.
     * 
     * @param providerName
     *            Provider name.
     */
    public GetOwnedProductsAsyncTask(String providerName) {
        mProviderName = providerName;
    }

    @Override
    protected final BillingException doInBackground(Void... params) {
        try {
            ownedProducts = Billing.getInstance().getOwnedProducts(mProviderName);
            return null;

        } catch (BillingException e) {
            // Only BillingException is caught; returning it rather than rethrowing carries the
            // failure over to the UI thread.
            return e;
        }
    }

    @Override
    protected final void onPostExecute(BillingException e) {
        if (e == null) {
            onPostExecuteSuccess(ownedProducts);
        } else {
            onPostExecuteFailed(e);
        }
    }

    abstract protected void onPostExecuteSuccess(List<OwnedProduct> ownedProducts);
    abstract protected void onPostExecuteFailed(BillingException e);
}
