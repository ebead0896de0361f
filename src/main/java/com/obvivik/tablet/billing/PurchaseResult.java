/*
 * Holds the outcome of a subscription replace: the inherited result plus the purchase, which stays
 * null unless the flow succeeded with purchase data.
 */
package com.obvivik.tablet.billing;

public class PurchaseResult extends BaseResult {

    private com.avast.android.sdk.billing.provider.gplay.internal.util.Purchase purchase;

    public com.avast.android.sdk.billing.provider.gplay.internal.util.Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(com.avast.android.sdk.billing.provider.gplay.internal.util.Purchase purchase) {
        this.purchase = purchase;
    }
}
