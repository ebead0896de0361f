/*
 * Abstract value type for one purchasable offer. create() hands all five values to an
 * OfferDescriptor and returns it.
 */
package com.obvivik.tablet.billing;

public abstract class PurchaseOffer {

    public static PurchaseOffer create(String sku, String title, String localizedPrice, Double monthPeriod, Long priceMicros) {
        return new OfferDescriptor(sku, title, localizedPrice, monthPeriod, priceMicros);
    }

    public abstract String getSku();
    public abstract String getTitle();
    public abstract String getLocalizedPrice();
    public abstract Double getMonthPeriod();
    public abstract Long getPriceMicros();

}
