package com.avast.android.sdk.billing.model;

/**
 * Builds OwnedProduct objects from a store's purchase records.
 */
public class OwnedProductFactory {

    private OwnedProductFactory() {
    }

    public static OwnedProduct getOwnedProduct(String providerSku, String providerName, String orderId,
                                               String storeTitle, String storeDescription,
                                               String storeLocalizedPrice) {
        return new OwnedProduct(providerSku, providerName, orderId, storeTitle, storeDescription,
                storeLocalizedPrice);
    }
}
