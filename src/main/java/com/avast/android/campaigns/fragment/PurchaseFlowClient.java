package com.avast.android.campaigns.fragment;

/**
 * A campaign page that takes part in the purchase flow its host runs: the host hands it the flow
 * handler, the current licensing schema and the store's SKU details.
 */
public interface PurchaseFlowClient extends PurchaseFragmentController {

    void setSkuDetails(String skuDetails);
}
