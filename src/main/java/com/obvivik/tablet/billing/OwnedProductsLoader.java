/*
 * Collects the products owned at a named store provider. getOwnedProducts takes the provider
 * returned for that name and requires it to be non-null and of type g. It then requests purchase
 * info and passes the result first to the validator and then to the result checker. Finally it
 * converts each entry of the returned map into an OwnedProduct tagged with the provider name.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.exception.BillingOwnedProductsException;
import com.avast.android.sdk.billing.exception.BillingStoreProviderException;
import com.avast.android.sdk.billing.interfaces.BillingProvider;
import com.avast.android.sdk.billing.model.OwnedProduct;
import com.avast.android.sdk.billing.model.OwnedProductFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class responsible for obtaining a list of products owned at a store provider.
 */
@Singleton
public class OwnedProductsLoader {
    private final com.avast.android.sdk.billing.internal.core.provider.c providerRegistry;
    private final com.avast.android.sdk.billing.internal.core.provider.e purchaseInfoValidator;
    private final OwnedProductsResultChecker resultChecker;

    @Inject
    public OwnedProductsLoader(com.avast.android.sdk.billing.internal.core.provider.c providerRegistry,
                               com.avast.android.sdk.billing.internal.core.provider.e purchaseInfoValidator,
                               OwnedProductsResultChecker resultChecker) {
        this.providerRegistry = providerRegistry;
        this.purchaseInfoValidator = purchaseInfoValidator;
        this.resultChecker = resultChecker;
    }

    public List<OwnedProduct> getOwnedProducts(String providerName)
            throws BillingStoreProviderException, BillingOwnedProductsException {
        BillingProvider provider = providerRegistry.a(providerName);
        // A provider that is missing or does not implement g is reported as
        // NOT_FOUND_STORE_PROVIDER, with the requested name as the message.
        if (provider == null || !com.avast.android.sdk.billing.interfaces.store.g.class.isInstance(provider)) {
            throw new BillingStoreProviderException(BillingStoreProviderException.ErrorCode.NOT_FOUND_STORE_PROVIDER,
                    providerName);
        }

        com.avast.android.sdk.billing.interfaces.store.g storeProvider = (com.avast.android.sdk.billing.interfaces.store.g) provider;
        // The capacity of one is only a sizing hint: the list grows for any number of entries and
        // stays empty when the map is empty.
        List<OwnedProduct> products = new ArrayList<>(1);

        com.avast.android.sdk.billing.interfaces.store.e purchaseInfo =
                storeProvider.getPurchaseInfo(new com.avast.android.sdk.billing.interfaces.store.d(true));

        // The validator is called before the result checker, and only a result whose status is
        // SUCCESS gets past checkResult to the loop below.
        purchaseInfoValidator.a(purchaseInfo);
        resultChecker.checkResult(purchaseInfo);

        // Each map key is the first argument to getOwnedProduct, and the value's getProductId is
        // passed as orderId.
        for (Map.Entry<String, PurchaseDetails> entry : purchaseInfo.c().entrySet()) {
            PurchaseReceipt receiptObj = entry.getValue().getStatus();
            String orderId = entry.getValue().getProductId();

            // A missing receipt is allowed: the JSON, signature and payload are then all passed to
            // the factory as null rather than causing a failure.
            String purchaseJson = (receiptObj == null) ? null : receiptObj.getPurchaseJson();
            String purchaseSignature = (receiptObj == null) ? null : receiptObj.getSignature();
            String developerPayload = (receiptObj == null) ? null : receiptObj.getDeveloperPayload();
            OwnedProduct product = OwnedProductFactory.getOwnedProduct(entry.getKey(),
                    providerName, orderId, purchaseJson, purchaseSignature, developerPayload);
            products.add(product);
        }

        return products;
    }
}
