/*
 * Buys an offer through its store provider, reports the purchase to the backend and returns the
 * license the backend maps it to. purchase checks that the offer's provider exists and is of type
 * g, collects other SKUs already owned at that provider, and requests the purchase. It then
 * validates and status-checks the result and notifies the tracker. Next it reports the purchase
 * details with the wallet key items and cached license, resolves the mapped license, fetches any
 * missing details and caches the license. Store failures surface as BillingStoreProviderException
 * or BillingPurchaseException, and backend failures after a successful store step become
 * PURCHASED_FIND_NECESSARY.
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;

import com.avast.android.sdk.billing.exception.BillingNetworkException;
import com.avast.android.sdk.billing.exception.BillingPurchaseException;
import com.avast.android.sdk.billing.exception.BillingStoreProviderException;
import com.avast.android.sdk.billing.interfaces.BillingProvider;
import com.avast.android.sdk.billing.interfaces.store.PurchaseProductRequest;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.model.Offer;
import com.avast.android.sdk.billing.model.OwnedProduct;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class responsible for purchasing product through the appropriate store provider and
 * inform both server and client that new licenses might be available.
 */
@Singleton
public class ProductPurchaser {
    private final com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry providerRegistry;
    private final PurchaseResultChecker purchaseResultChecker;
    private final com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator purchaseInfoValidator;
    private final BackendCommunicator api;
    private final LicenseCache cache;
    private final WalletKeyStore walletKeyStore;
    private final LicenseDetailsUpdater licenseInfoFetcher;
    private final LicenseResolver licenseResolver;

    @Inject
    ProductPurchaser(com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry providerRegistry,
                     PurchaseResultChecker purchaseResultChecker,
                     com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator purchaseInfoValidator,
                     BackendCommunicator api,
                     LicenseCache cache,
                     WalletKeyStore walletKeyStore,
                     LicenseDetailsUpdater licenseInfoFetcher,
                     LicenseResolver licenseResolver) {
        this.providerRegistry = providerRegistry;
        this.purchaseResultChecker = purchaseResultChecker;
        this.purchaseInfoValidator = purchaseInfoValidator;
        this.api = api;
        this.cache = cache;
        this.walletKeyStore = walletKeyStore;
        this.licenseInfoFetcher = licenseInfoFetcher;
        this.licenseResolver = licenseResolver;
    }

    public License purchase(Offer offer, Collection<OwnedProduct> ownedProducts, BillingTracker tracker)
            throws BillingNetworkException, BillingStoreProviderException, BillingPurchaseException {
        BillingProvider billingProvider = providerRegistry.getProvider(offer.getProviderName());
        if (billingProvider == null || !com.avast.android.sdk.billing.interfaces.store.StoreProvider.class.isInstance(billingProvider)) {
            throw new BillingStoreProviderException(BillingStoreProviderException.ErrorCode.NOT_FOUND_STORE_PROVIDER,
                    offer.getProviderName());
        }

        com.avast.android.sdk.billing.interfaces.store.StoreProvider storeProvider = (com.avast.android.sdk.billing.interfaces.store.StoreProvider) billingProvider;

        // A null ownedProducts gives capacity 0 and is treated the same as an empty collection.
        List<String> oldProductIds = new ArrayList<>(ownedProducts == null ? 0 : ownedProducts.size());
        if (ownedProducts != null) {
            for (OwnedProduct ownedProduct : ownedProducts) {
                // Only products from the same provider with a different SKU are collected. For
                // example, buying SKU B while owning A and B at the same provider and C at another
                // gives oldProductIds [A].
                if (TextUtils.equals(offer.getProviderName(), ownedProduct.getProviderName()) &&
                        !TextUtils.equals(offer.getProviderSku(), ownedProduct.getProviderSku())) {

                    oldProductIds.add(ownedProduct.getProviderSku());
                }
            }
        }

        // With no old SKUs the request carries only the offer SKU; otherwise the old SKUs are sent
        // along with it.
        com.avast.android.sdk.billing.interfaces.store.StoreProductResult result = storeProvider.purchaseProduct(
                oldProductIds.isEmpty() ?
                        new PurchaseProductRequest(offer.getProviderSku()) :
                        new PurchaseProductRequest(offer.getProviderSku(), oldProductIds));

        // The validator is called before the status check. checkPurchaseResult throws for every
        // non-SUCCESS status, so the code below runs only after a successful store purchase.
        purchaseInfoValidator.validate(result);
        purchaseResultChecker.checkPurchaseResult(result);

        PurchaseDetails response = result.getProduct();

        // The tracker receives a one-entry map from the offer SKU to the product ID the store
        // reported.
        tracker.onStoreProviderCallSucceeded(BillingTracker.StoreProviderOperation.PURCHASE,
                Collections.singletonMap(offer.getProviderSku(), response.getOrderId()));

        LicenseMessages2.MappedLicenseResponse mappedLicense;
        try {
            mappedLicense = api.reportInAppPurchase2(
                    offer.getProviderName(),
                    offer.getId(),
                    offer.getProviderSku(),
                    response.getOrderId(),
                    response.getSignature(),
                    response.getToken(),
                    response.getOriginalJson(),
                    null,
                    walletKeyStore.getWalletKeyItems(),
                    cache.getLicense(),
                    new BillingRequestTracker(tracker, walletKeyStore.getWalletKey(), cache.getLicense()));
        } catch (BackendException e) {
            // Every backend failure here, network failures included, maps to
            // PURCHASED_FIND_NECESSARY, since the store step has already returned SUCCESS by this
            // point.
            throw new BillingPurchaseException(BillingPurchaseException.ErrorCode.PURCHASED_FIND_NECESSARY, e.getMessage());
        }

        License license = null;
        try {
            // If no license is resolved, no details are fetched, the cache is left as it was, and
            // null is returned.
            license = licenseResolver.resolveMappedLicense(mappedLicense.getMappedLicense(), tracker);

            if (license != null && license.getLicenseInfo() == null) {
                licenseInfoFetcher.fetchLicenseInfo(license, tracker);
            }
        } catch (BackendException e) {
            throw new BillingPurchaseException(BillingPurchaseException.ErrorCode.PURCHASED_FIND_NECESSARY, e.getMessage());
        }

        if (license != null) {
            cache.setLicense(license);
        }

        return license;
    }

}
