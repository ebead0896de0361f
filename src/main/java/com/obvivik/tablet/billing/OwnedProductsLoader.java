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
    private final com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry providerRegistry;
    private final com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator purchaseInfoValidator;
    private final OwnedProductsResultChecker resultChecker;

    @Inject
    public OwnedProductsLoader(com.avast.android.sdk.billing.internal.core.provider.ProviderRegistry providerRegistry,
                               com.avast.android.sdk.billing.internal.core.provider.StoreResultValidator purchaseInfoValidator,
                               OwnedProductsResultChecker resultChecker) {
        this.providerRegistry = providerRegistry;
        this.purchaseInfoValidator = purchaseInfoValidator;
        this.resultChecker = resultChecker;
    }

    public List<OwnedProduct> getOwnedProducts(String providerName)
            throws BillingStoreProviderException, BillingOwnedProductsException {
        BillingProvider provider = providerRegistry.getProvider(providerName);
        // A provider that is missing or is not a store provider is reported as
        // NOT_FOUND_STORE_PROVIDER, with the requested name as the message.
        if (provider == null || !com.avast.android.sdk.billing.interfaces.store.StoreProvider.class.isInstance(provider)) {
            throw new BillingStoreProviderException(BillingStoreProviderException.ErrorCode.NOT_FOUND_STORE_PROVIDER,
                    providerName);
        }

        com.avast.android.sdk.billing.interfaces.store.StoreProvider storeProvider = (com.avast.android.sdk.billing.interfaces.store.StoreProvider) provider;
        // The capacity of one is only a sizing hint: the list grows for any number of entries and
        // stays empty when the map is empty.
        List<OwnedProduct> products = new ArrayList<>(1);

        com.avast.android.sdk.billing.interfaces.store.StoreDetailsResult purchaseInfo =
                storeProvider.getPurchaseInfo(new com.avast.android.sdk.billing.interfaces.store.PurchaseInfoRequest(true));

        // The validator is called before the result checker, and only a result whose status is
        // SUCCESS gets past checkResult to the loop below.
        purchaseInfoValidator.validate(purchaseInfo);
        resultChecker.checkResult(purchaseInfo);

        // Each map key is the first argument to getOwnedProduct, and the value's order id is
        // passed as orderId.
        for (Map.Entry<String, PurchaseDetails> entry : purchaseInfo.getDetails().entrySet()) {
            PurchaseReceipt receiptObj = entry.getValue().getSkuDetails();
            String orderId = entry.getValue().getOrderId();

            // A missing receipt is allowed: the title, description and price are then all passed to
            // the factory as null rather than causing a failure.
            String storeTitle = (receiptObj == null) ? null : receiptObj.getTitle();
            String storeDescription = (receiptObj == null) ? null : receiptObj.getDescription();
            String storeLocalizedPrice = (receiptObj == null) ? null : receiptObj.getLocalizedPrice();
            OwnedProduct product = OwnedProductFactory.getOwnedProduct(entry.getKey(),
                    providerName, orderId, storeTitle, storeDescription, storeLocalizedPrice);
            products.add(product);
        }

        return products;
    }
}
