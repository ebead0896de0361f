/*
 * Runs a purchase that a campaign page asks for: buys the SKU and reports to the listener.
 */
package com.avast.android.campaigns;

public interface PurchaseFlowHandler {

    void purchase(String sku, PurchaseListener listener);
}
