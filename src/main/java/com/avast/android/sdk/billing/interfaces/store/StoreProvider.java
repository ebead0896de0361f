package com.avast.android.sdk.billing.interfaces.store;

import com.avast.android.sdk.billing.interfaces.BillingProvider;

/**
 * A store the SDK buys through: it buys a product, tells the details of offered SKUs and lists
 * what the user owns.
 */
public interface StoreProvider extends BillingProvider {

    StoreProductResult purchaseProduct(PurchaseProductRequest request);

    StoreProductsResult getOffersInfo(OffersInfoRequest request);

    StoreDetailsResult getPurchaseInfo(PurchaseInfoRequest request);
}
