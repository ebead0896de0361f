/*
 * Loads the offers the backend makes to this device and completes each with its store's title
 * and price.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.exception.BillingNetworkException;
import com.avast.android.sdk.billing.exception.BillingOfferException;
import com.avast.android.sdk.billing.exception.BillingStoreProviderException;
import com.avast.android.sdk.billing.interfaces.BillingProvider;
import com.avast.android.sdk.billing.interfaces.store.OffersInfoRequest;
import com.avast.android.sdk.billing.interfaces.store.StoreProductsResult;
import com.avast.android.sdk.billing.interfaces.store.StoreProvider;
import com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry;
import com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.internal.server.exception.NetworkBackendException;
import com.avast.android.sdk.billing.model.Offer;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OfferManager {

    private final BackendCommunicator api;
    private final WalletKeyStore walletKeyStore;
    private final LicenseCache cache;
    private final ProviderRegistry providerRegistry;
    private final StoreResultValidator storeResultValidator;

    @Inject
    public OfferManager(BackendCommunicator api, WalletKeyStore walletKeyStore, LicenseCache cache,
                        ProviderRegistry providerRegistry, StoreResultValidator storeResultValidator) {
        this.api = api;
        this.walletKeyStore = walletKeyStore;
        this.cache = cache;
        this.providerRegistry = providerRegistry;
        this.storeResultValidator = storeResultValidator;
    }

    public List<Offer> getOffers(BillingTracker tracker)
            throws BillingNetworkException, BillingStoreProviderException, BillingOfferException {
        LicenseMessages2.OfferList offerList;
        try {
            offerList = api.getOffers2(walletKeyStore.getWalletKeyItems(), cache.getLicense(),
                    new BillingRequestTracker(tracker, walletKeyStore.getWalletKey(), cache.getLicense()));
        } catch (NetworkBackendException e) {
            throw new BillingNetworkException(e.getMessage());
        } catch (BackendException e) {
            throw new BillingOfferException(BillingOfferException.ErrorCode.GENERAL_OFFER_ERROR, e.getMessage());
        }

        // The offers of each store, in the backend's order.
        Map<String, List<Offer>> byStore = new LinkedHashMap<String, List<Offer>>();
        List<Offer> offers = new ArrayList<Offer>();
        for (LicenseProtos3.ProductOffer productOffer : offerList.getOffersList()) {
            String store = productOffer.getPaymentProvider().name();
            Offer offer = new Offer(productOffer.getId(), productOffer.getProviderOfferId(), store,
                    productOffer.getLicenseType().getNumber(), productOffer.getTitle(), productOffer.getTitle(),
                    productOffer.getDescription(), productOffer.getLocalizedPrice(),
                    LicensePeriodParser.parse(productOffer.getPeriod()));
            offers.add(offer);
            List<Offer> storeOffers = byStore.get(store);
            if (storeOffers == null) {
                storeOffers = new ArrayList<Offer>();
                byStore.put(store, storeOffers);
            }
            storeOffers.add(offer);
        }

        for (Map.Entry<String, List<Offer>> entry : byStore.entrySet()) {
            BillingProvider provider = providerRegistry.getProvider(entry.getKey());
            if (!(provider instanceof StoreProvider)) {
                continue;
            }
            List<String> skus = new ArrayList<String>();
            for (Offer offer : entry.getValue()) {
                skus.add(offer.getProviderSku());
            }
            StoreProductsResult result = ((StoreProvider) provider).getOffersInfo(new OffersInfoRequest(skus));
            storeResultValidator.validate(result);
            for (Offer offer : entry.getValue()) {
                PurchaseReceipt details = result.getProducts() == null ? null : result.getProducts().get(offer.getProviderSku());
                if (details != null) {
                    offer.setStoreDetails(details.getTitle(), details.getDescription(), details.getLocalizedPrice(),
                            details.getPriceMicros(), details.getCurrencyCode());
                }
            }
        }
        return offers;
    }
}
