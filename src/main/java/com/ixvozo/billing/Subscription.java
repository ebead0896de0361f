package com.ixvozo.billing;

import com.ixvozo.billing.Sellable.BillingPeriod;

/**
 * A purchased subscription. onPurchaseSucceeded reads its sku and order id for price tracking.
 */
public interface Subscription
{
    enum SubscriptionStatus
    {
        ACTIVE,
        CANCELLED,
        REFUNDED
    }

    boolean isValid();

    void setPeriod(BillingPeriod period);

    long getPurchaseTime();

    String getOrderId();

    String getSku();

    String getToken();

}
