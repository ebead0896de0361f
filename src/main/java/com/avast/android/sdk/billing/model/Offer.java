package com.avast.android.sdk.billing.model;

/**
 * An offer from the offer backend joined with what the store says about its SKU (title,
 * description, localized price, price in micros, currency).
 */
public class Offer {

    private final String id;
    private final String providerSku;
    private final String providerName;
    private final int type;
    private final String title;
    private final String prcatTitle;
    private final String prcatDescription;
    private final String prcatLocalizedPrice;
    private final Period prcatPeriod;
    private String storeTitle;
    private String storeDescription;
    private String storeLocalizedPrice;
    private long storePriceMicros;
    private String storeCurrencyCode;

    public Offer(String id, String providerSku, String providerName, int type, String title,
                 String prcatTitle, String prcatDescription, String prcatLocalizedPrice, Period prcatPeriod) {
        this.id = id;
        this.providerSku = providerSku;
        this.providerName = providerName;
        this.type = type;
        this.title = title;
        this.prcatTitle = prcatTitle;
        this.prcatDescription = prcatDescription;
        this.prcatLocalizedPrice = prcatLocalizedPrice;
        this.prcatPeriod = prcatPeriod;
    }

    /**
     * Fills in the store's details of the offer's SKU.
     */
    public void setStoreDetails(String storeTitle, String storeDescription, String storeLocalizedPrice,
                                long storePriceMicros, String storeCurrencyCode) {
        this.storeTitle = storeTitle;
        this.storeDescription = storeDescription;
        this.storeLocalizedPrice = storeLocalizedPrice;
        this.storePriceMicros = storePriceMicros;
        this.storeCurrencyCode = storeCurrencyCode;
    }

    public String getId() {
        return id;
    }

    public String getProviderSku() {
        return providerSku;
    }

    public String getProviderName() {
        return providerName;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPrcatTitle() {
        return prcatTitle;
    }

    public String getPrcatDescription() {
        return prcatDescription;
    }

    public String getPrcatLocalizedPrice() {
        return prcatLocalizedPrice;
    }

    public Period getPrcatPeriod() {
        return prcatPeriod;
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

    public long getStorePriceMicros() {
        return storePriceMicros;
    }

    public String getStoreCurrencyCode() {
        return storeCurrencyCode;
    }
}
