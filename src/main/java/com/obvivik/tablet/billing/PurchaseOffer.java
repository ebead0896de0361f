/*
 * Abstract value type for one purchasable offer. create() hands all five values to an
 * OfferDescriptor and returns it.
 */
package com.obvivik.tablet.billing;

public abstract class PurchaseOffer {

    public static PurchaseOffer create(String sku, String title, String offerId, Double price, Long timestamp) {
        return new OfferDescriptor(sku, title, offerId, price, timestamp);
    }

    public abstract String getSku();
    public abstract String getTitle();
    public abstract String getOfferId();
    public abstract Double getPrice();
    public abstract Long getTimestamp();

}
