package com.ixvozo.billing;

import com.ixvozo.billing.Sellable.BillingPeriod;

/**
 * A purchased subscription (Play store or Fortumo). onPurchaseSucceeded reads its product id and
 * order id for price tracking.
 */
public interface Subscription
{
    enum SubscriptionStatus
    {
        ACTIVE,
        CANCELLED,
        REFUNDED
    }

    boolean isActive();

    void setBillingCycle(BillingPeriod period);

    long getPurchaseTime();

    String getOrderId();

    String getProductId();

    String getPurchaseToken();

}
