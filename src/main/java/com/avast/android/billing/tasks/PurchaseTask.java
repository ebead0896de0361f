/*
 * Buys the offer matching a configured SKU and reports the outcome to an optional PurchaseListener
 * and, when enabled, to the tracking dispatcher. On the background thread it looks the SKU up in
 * the cached offers, refetches them once if the SKU is missing, loads the owned Google Play
 * products and starts the purchase, returning any BillingException as the result. Back on the UI
 * thread, a null result builds a full purchase event with price, currency, token and license
 * schema id, and a non-null one builds a reduced event. A tracker wrapper forwards every SDK
 * tracking callback and captures the purchase token along the way.
 */
package com.avast.android.billing.tasks;

import android.os.AsyncTask;

import com.obvivik.tablet.billing.BaseEvent;
import com.obvivik.tablet.billing.BillingEventDispatcher;
import com.obvivik.tablet.billing.BillingPreferences;
import com.obvivik.tablet.billing.BillingTrackerImpl;
import com.obvivik.tablet.billing.BillingUtils;
import com.obvivik.tablet.billing.OfferRepository;
import com.obvivik.tablet.billing.PaymentProvider;
import com.obvivik.tablet.billing.PurchaseStatusEvent;
import com.avast.android.billing.BillingController;
import com.avast.android.billing.OffersConfig;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.campaigns.PurchaseEventBuilder;
import com.avast.android.campaigns.PurchaseListener;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.exception.BillingOfferException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.Offer;
import com.avast.android.sdk.billing.model.OwnedProduct;
import com.avast.android.sdk.billing.tracking.BillingTracker;
import com.avast.android.sdk.billing.tracking.BillingTracker.AldOperation;
import com.avast.android.sdk.billing.tracking.BillingTracker.LqsOperation;
import com.avast.android.sdk.billing.tracking.BillingTracker.StoreProviderOperation;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PurchaseTask extends AsyncTask<Void, Void, BillingException> {

    @Inject
    OfferRepository mAlphaOffersManager;
    @Inject
    BillingController mAlphaBilling;
    @Inject
    BillingPreferences mSettings;
    @Inject
    BillingEventDispatcher mTrackingProxy;

    private final String mAccountId;
    /**
     * Supplies the SKU to buy and is copied into the started, successful and failed tracking
     * events.
     */
    private final OffersConfig mRequest;
    private PurchaseListener mListener;
    /**
     * Passed to the billing calls in place of the raw tracker so the purchase token can be
     * captured.
     */
    private final PurchaseTrackerForwarder mTracker;
    private final boolean mTrackingEnabled;
    /**
     * Set by the tracker wrapper when a purchase store call succeeds; stays null if no such call
     * happens.
     */
    private String mPurchaseToken;
    /**
     * Null until the lookup succeeds; can still be null in the failure path.
     */
    private Offer mOffer;
    /**
     * Computed once at construction from the license info saved at that moment, so every event and
     * callback of this task carries the same value.
     */
    private final String mSettingsHash;

    public PurchaseTask(String accountId, OffersConfig request, BillingTrackerImpl tracker, boolean trackingEnabled) {
        mAccountId = accountId;
        mRequest = request;
        mTracker = new PurchaseTrackerForwarder(tracker);
        mTrackingEnabled = trackingEnabled;

        // Must run before the next line, which reads the injected mSettings; swapping the two
        // would throw a NullPointerException.
        injectDependencies();
        mSettingsHash = BillingUtils.getActiveKey(mSettings.loadLicenseInfo());
    }

    private void injectDependencies() {
        ComponentHolder.getComponent().inject(this);
    }

    /**
     * Only a listener set before execute receives onPurchaseStarted.
     */
    public void setListener(PurchaseListener listener) {
        mListener = listener;
    }

    @Override
    protected BillingException doInBackground(Void... params) {
        return purchase(params);
    }

    /**
     * Only BillingException becomes a result; any other exception propagates out of
     * doInBackground.
     */
    protected BillingException purchase(Void... params) {
        try {
            // Tracked on the background thread, whereas the success and failure events are tracked
            // on the UI thread.
            trackPurchase(PurchaseStatusEvent.createStarted(mAccountId, mRequest, mSettingsHash));

            // first check cached offers
            mOffer = mAlphaOffersManager.findOfferBySku(mRequest.getSku());

            // try fetching the offers, if an offer was not found
            if (mOffer == null) {
                List<Offer> offers = mAlphaBilling.getOffers3(mTracker);
                // Replaces the repository's offers with the fresh list before the second lookup.
                mAlphaOffersManager.setOffers(offers);
                mOffer = mAlphaOffersManager.findOfferBySku(mRequest.getSku());
            }

            // we have already tried and failed to fetch the offers
            if (mOffer == null) {
                throw new BillingOfferException(BillingOfferException.ErrorCode.GENERAL_OFFER_ERROR,
                        "No offer found for sku: " + mRequest.getSku());
            }

            // Reaching this line means mOffer is non-null, which onPurchaseSuccess relies on.
            List<OwnedProduct> ownedProducts = mAlphaBilling.getOwnedProducts2(PaymentProvider.GOOGLE_PLAY.name());

            // Returning normally from here is the only way to produce a null result.
            mAlphaBilling.purchaseOffer(mOffer, ownedProducts, mTracker);
        } catch (BillingException e) {
            return e;
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (mListener != null) {
            // Called on the UI thread before the background work starts.
            mListener.onPurchaseStarted(mSettingsHash);
        }
    }

    @Override
    protected void onPostExecute(BillingException result) {
        onPurchaseResult(result);
    }

    protected void onPurchaseResult(BillingException result) {
        if (result == null) {
            onPurchaseSuccess();
        } else {
            onPurchaseFailure(result);
        }
    }

    private void onPurchaseSuccess() {
        License license = mAlphaBilling.getLicense2();
        // An empty schema id is used when no license is available.
        String licenseId = license != null ? license.getSchemaId() : "";

        if (mListener != null) {
            // Converts micros to units, for example 4990000 micros becomes 4.99. mOffer is
            // non-null here because a null result is returned only after the offer was found.
            float cost = mOffer.getStorePriceMicros() / 1000000f;

            PurchaseEventBuilder builder = PurchaseEventBuilder.builder()
                    .setSku(mOffer.getProviderSku())
                    .setPrice(cost)
                    .setOrderId(mPurchaseToken)
                    .setCurrencyCode(mOffer.getStoreCurrencyCode())
                    .setNewLicensingSchemaId(licenseId)
                    .setCurrentLicensingSchemaId(mSettingsHash)
                    .build();

            mListener.onPurchaseSuccessful(builder);
        }

        // Refreshes license status whether or not a listener is attached.
        mAlphaBilling.onLicenseStatus(mAccountId);

        // The success event carries the same licenseId and token that went to the listener.
        trackPurchase(PurchaseStatusEvent.createSuccessful(mAccountId, mPurchaseToken, licenseId, mSettingsHash, mRequest));
    }

    private void onPurchaseFailure(BillingException e) {
        if (mListener != null) {
            // Uses the requested SKU, not the offer's provider SKU as the success path does,
            // because no offer may exist.
            String sku = mRequest.getSku();

            // mOffer is null if the failure came before or from the offer lookup, so the price
            // falls back to 0 and the currency to an empty string.
            float cost = mOffer != null ? mOffer.getStorePriceMicros() / 1000000f : 0;
            String currency = mOffer != null ? mOffer.getStoreCurrencyCode() : "";

            PurchaseEventBuilder builder = PurchaseEventBuilder.builder()
                    .setSku(sku)
                    .setPrice(cost)
                    .setCurrencyCode(currency)
                    .setCurrentLicensingSchemaId(mSettingsHash)
                    .build();

            mListener.onPurchaseError(builder, e.getMessage());
        }

        trackPurchase(PurchaseStatusEvent.createFailed(mAccountId, mRequest, mSettingsHash, e.getMessage()));
    }

    private void trackPurchase(BaseEvent event) {
        // Disabling tracking silences only dispatcher events; listener callbacks still run.
        if (!mTrackingEnabled) {
            return;
        }

        mTrackingProxy.dispatch(event);
    }

    /**
     * A non-static inner class, so it can write the enclosing task's mPurchaseToken.
     */
    private final class PurchaseTrackerForwarder implements BillingTracker {

        private final BillingTrackerImpl mDelegate;

        public PurchaseTrackerForwarder(BillingTrackerImpl delegate) {
            mDelegate = delegate;
        }

        @Override
        public void onLqsCallSucceeded(LqsOperation op, List<String> usedParams, boolean resolvedCached) {
            mDelegate.onLqsCallSucceeded(op, usedParams, resolvedCached);
        }

        @Override
        public void onLqsCallFailed(LqsOperation op, List<String> usedParams, String responseCode) {
            mDelegate.onLqsCallFailed(op, usedParams, responseCode);
        }

        @Override
        public void onAldCallSucceeded(AldOperation op, String orderId, String providerOrderId) {
            mDelegate.onAldCallSucceeded(op, orderId, providerOrderId);
        }

        @Override
        public void onAldCallFailed(AldOperation op, String orderId, String providerOrderId, String responseCode) {
            mDelegate.onAldCallFailed(op, orderId, providerOrderId, responseCode);
        }

        @Override
        public void onStoreFindLicenseSucceeded(String sku, String offerCode, String licenseTitle, final License license) {
            mDelegate.onStoreFindLicenseSucceeded(sku, offerCode, licenseTitle, license);
        }

        @Override
        public void onStoreFindLicenseFailed(String sku, String offerCode, String licenseTitle, final BillingException e) {
            mDelegate.onStoreFindLicenseFailed(sku, offerCode, licenseTitle, e);
        }

        @Override
        public void onStoreProviderCallSucceeded(StoreProviderOperation op, Map<String, String> values) {
            mDelegate.onStoreProviderCallSucceeded(op, values);

            // Takes the value of the first entry in the map's iteration order as the token; a null
            // or empty map leaves the previous value. Other operations are only forwarded.
            if (op == StoreProviderOperation.PURCHASE && values != null && !values.isEmpty()) {
                mPurchaseToken = values.entrySet().iterator().next().getValue();
            }
        }

    }

}
