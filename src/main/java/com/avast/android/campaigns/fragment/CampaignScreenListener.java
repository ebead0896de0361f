/*
 * A campaign page as the purchase flow talks to it: besides what the purchase screen activity sets
 * (PurchaseFragmentController), it hears that the purchase flow started and the order id of a
 * purchase.
 */
package com.avast.android.campaigns.fragment;

public interface CampaignScreenListener extends PurchaseFragmentController {

    void onPurchaseFlowStarted();

    void onOrderIdReceived(String orderId);
}
