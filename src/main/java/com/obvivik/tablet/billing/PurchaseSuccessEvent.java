/*
 * Immutable event for a successful purchase, holding the billing and campaign results and the sku,
 * with its status fixed to successful.
 */
package com.obvivik.tablet.billing;

public final class PurchaseSuccessEvent extends StatusEvent {

    private final com.avast.android.billing.OffersConfig billingResult;
    private final com.avast.android.campaigns.PurchaseEventBuilder campaignResult;
    private final String sku;

    public PurchaseSuccessEvent(com.avast.android.billing.OffersConfig billingResult, com.avast.android.campaigns.PurchaseEventBuilder campaignResult, String sku) {
        // The session name comes from billingResult.getSessionId(), so billingResult must not be null.
        super(billingResult.getSessionId());
        this.billingResult = billingResult;
        this.campaignResult = campaignResult;
        this.sku = sku;
    }

    public com.avast.android.billing.OffersConfig getBillingResult() {
        return billingResult;
    }

    public com.avast.android.campaigns.PurchaseEventBuilder getCampaignResult() {
        return campaignResult;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String getStatus() {
        return "successful";
    }


}
