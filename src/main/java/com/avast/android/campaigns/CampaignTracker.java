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

    /*
     * The purchase-flow tracking of the campaign pages (MessagingFragment), in terms of the calls above:
     * the trigger source is the screen id, origin the page's session.
     */

    default void trackPurchaseScreenShown(String campaignId, String category, String messagingId, Analytics analytics, Analytics origin,
                                          int triggerSource, List<String> offerSKUs, String trackingTag, String schemaId) {
        trackImpression(campaignId, messagingId, category, analytics, 0, triggerSource, offerSKUs, trackingTag, schemaId);
    }

    default void trackPurchaseScreenCancelled(String campaignId, String category, String messagingId, Analytics analytics, Analytics origin,
                                              int triggerSource) {
        trackExit(campaignId, messagingId, category, analytics, 0, triggerSource);
    }

    default void trackPurchaseStarted(String campaignId, String category, String messagingId, Analytics analytics, Analytics origin,
                                      int triggerSource, String sku, List<String> offerSKUs, String trackingTag, String schemaId) {
        trackUpgrade(campaignId, messagingId, category, analytics, 0, triggerSource, sku, offerSKUs, trackingTag, schemaId);
    }

    default void trackPurchaseEvent(String campaignId, String category, String messagingId, Analytics analytics, Analytics origin,
                                    int triggerSource, List<String> offerSKUs, PurchaseEventBuilder purchaseInfo, String trackingTag) {
        trackComplete(campaignId, messagingId, category, analytics, 0, triggerSource, offerSKUs, purchaseInfo, trackingTag);
    }

    default void trackPurchaseEventForSku(String campaignId, String category, String messagingId, Analytics analytics, Analytics origin,
                                          int triggerSource, List<String> offerSKUs, PurchaseEventBuilder purchaseInfo, String sku) {
        trackComplete(campaignId, messagingId, category, analytics, 0, triggerSource, offerSKUs, purchaseInfo, sku);
    }

    default void trackScreenError(String campaignId, String category, String messagingId, Analytics analytics, Analytics origin,
                                  int triggerSource, String reason) {
        trackPageError(campaignId, messagingId, category, analytics, 0, triggerSource, reason);
    }

    /**
     * An event a page reports (category, action, label).
     */
    default void trackCustomEvent(String category, String action, String label) {
        trackEvent(category, action, label);
    }
}
