/*
 * Tracking contract for campaign and purchase-screen activity. Each method reports one action: a
 * generic event, an exit, a page error, an upgrade, a completed or failed purchase, or an
 * impression. The calls carry the campaign id, message id, category, analytics and the variant and
 * screen numbers. EventBusCampaignTracker implements it by posting events.
 */
package com.avast.android.campaigns;

import com.avast.android.campaigns.tracking.Analytics;

import java.util.List;

public interface CampaignTracker {
    void trackEvent(String campaignId, String messageId, String category);

    void trackExit(String campaignId, String messageId, String category, Analytics analytics, int variantId, int screenId);

    void trackPageError(String campaignId, String messageId, String category, Analytics analytics, int variantId, int screenId, String reason);

    void trackUpgrade(String campaignId, String messageId, String category, Analytics analytics, int variantId, int screenId, String offerId, List<String> offerSKUs, String campaignData, String origin);

    void trackComplete(String campaignId, String messageId, String category, Analytics analytics, int variantId, int screenId, List<String> offerSKUs, PurchaseEventBuilder purchaseInfo, String contextData);

    void trackImpression(String campaignId, String messageId, String category, Analytics analytics, int variantId, int screenId, List<String> offerSKUs, String placementType, String builtinMessageReferenceHash);

    void trackFailed(String campaignId, String messageId, String category, Analytics analytics, int variantId, int screenId, List<String> offerSKUs, PurchaseEventBuilder purchaseInfo, String reason);
}
