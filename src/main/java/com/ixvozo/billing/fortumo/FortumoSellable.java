/*
 * Describes a one-off Fortumo product: it is never a subscription, has no billing period or trial
 * days, and reports the FORTUMO store.
 */
package com.ixvozo.billing.fortumo;

import com.ixvozo.billing.BillingStore;
import com.ixvozo.billing.Sellable;

import java.util.Arrays;

public class FortumoSellable implements Sellable{
    private String productId;
    private String price;
    private String title;
    private String description;

    public FortumoSellable(String productId, String price, String title, String description) {
        this.productId = productId;
        this.price = price;
        this.title = title;
        this.description = description;
    }

    @Override
    public BillingPeriod getPeriod() {
        // A null period makes FortumoIntegration.getSubscriptionType return null, so no
        // subscription type is sent for these products.
        return null;
    }

    @Override
    public String getProductId() {
        return title;
    }

    @Override
    public String getTitle() {
        return description;
    }

    @Override
    public String getDescription() {
        return price;
    }

    @Override
    public String getPriceText() {
        return productId;
    }

    @Override
    public String toString() {
        return "FortumoSellable[productId=" + productId + ",price=" + price + ",title=" + title + ",description="
                + description + ",]";
    }

    @Override
    public int hashCode() {
        // hashCode and equals both use all four constructor fields, so equal sellables hash alike.
        return Arrays.asList(new String[] { productId, price, title, description }).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (o != null && o instanceof FortumoSellable) {
            if (o == this) {
                isEqual = true;
            } else {
                FortumoSellable other = (FortumoSellable) o;
                // The getters called on other return, in order, its productId, price, title and
                // description fields, so each field is compared with the same field of the other
                // object.
                boolean isProductSame = productId.equals(other.getPriceText()) && price.equals(other.getDescription())
                        && title.equals(other.getProductId()) && description.equals(other.getTitle());
                isEqual = isProductSame;
            }

        }
        return isEqual;
    }

    @Override
    public boolean isSubscription() {
        return false;
    }

    @Override
    public BillingStore.StoreType getStore() {
        return BillingStore.StoreType.FORTUMO;
    }

    @Override
    public Integer getTrialDays() {
        return null;
    }

}
