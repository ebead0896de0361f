/*
 * Pairs a display name with a key; getConfig converts the key to a BillingPeriod through
 * BillingPeriod.fromSymbol on every call, without caching.
 */
package com.ixvozo.billing.app;

import com.ixvozo.billing.Sellable.BillingPeriod;

public class ProductInfo {

    private String name;
    private String key;

    public ProductInfo(String name,String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return this.name;
    }

    public BillingPeriod getConfig() {
        return BillingPeriod.fromSymbol(this.key);
    }
}
