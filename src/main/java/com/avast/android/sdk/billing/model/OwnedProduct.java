package com.avast.android.sdk.billing.model;

/**
 * A product the store says the user owns, with the store's details of its SKU.
 */
public class OwnedProduct {

    private final String providerSku;
    private final String providerName;
    private final String storeOrderId;
    private final String storeTitle;
    private final String storeDescription;
    private final String storeLocalizedPrice;

    OwnedProduct(String providerSku, String providerName, String storeOrderId, String storeTitle,
                 String storeDescription, String storeLocalizedPrice) {
        this.providerSku = providerSku;
        this.providerName = providerName;
        this.storeOrderId = storeOrderId;
        this.storeTitle = storeTitle;
        this.storeDescription = storeDescription;
        this.storeLocalizedPrice = storeLocalizedPrice;
    }

    public String getProviderSku() {
        return providerSku;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getStoreOrderId() {
        return storeOrderId;
    }

    public String getStoreTitle() {
        return storeTitle;
    }

    public String getStoreDescription() {
        return storeDescription;
    }

    public String getStoreLocalizedPrice() {
        return storeLocalizedPrice;
    }

}
