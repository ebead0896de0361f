package com.avast.android.campaigns;

/**
 * What a purchase flow reports about a purchase: the SKU, its price and currency, the order id,
 * and the licence schema it brought and the one held before.
 */
public abstract class PurchaseEventBuilder {

    public static PurchaseInfoBuilder builder() {
        return new PurchaseInfoValue.Builder();
    }

    public abstract String getSku();

    public abstract Float getPrice();

    public abstract String getCurrencyCode();

    public abstract String getNewLicensingSchemaId();

    public abstract String getCurrentLicensingSchemaId();

    public abstract String getOrderId();

    public abstract static class PurchaseInfoBuilder {

        public abstract PurchaseInfoBuilder setSku(String sku);

        public abstract PurchaseInfoBuilder setPrice(Float price);

        public abstract PurchaseInfoBuilder setCurrencyCode(String currencyCode);

        public abstract PurchaseInfoBuilder setNewLicensingSchemaId(String newLicensingSchemaId);

        public abstract PurchaseInfoBuilder setCurrentLicensingSchemaId(String currentLicensingSchemaId);

        public abstract PurchaseInfoBuilder setOrderId(String orderId);

        public abstract PurchaseEventBuilder build();
    }
}
