package com.obvivik.tablet.billing;

/**
 * What a store tells about one of its SKUs: its localized price, title, description, price in
 * micros and currency.
 */
public class PurchaseReceipt {

    private final String sku;
    private final String localizedPrice;
    private final String title;
    private final String description;
    private final long priceMicros;
    private final String currencyCode;

    public PurchaseReceipt(String sku, String localizedPrice, String title, String description,
                           long priceMicros, String currencyCode) {
        this.sku = sku;
        this.localizedPrice = localizedPrice;
        this.title = title;
        this.description = description;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
    }

    public String getSku() {
        return sku;
    }

    public String getLocalizedPrice() {
        return localizedPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getPriceMicros() {
        return priceMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
