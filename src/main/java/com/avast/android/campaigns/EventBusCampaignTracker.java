/*
 * Implements CampaignTracker by turning each call into an event object and posting it on the
 * supplied EventBus; the subscribers decide what happens next. Each purchase-screen method builds
 * a PurchaseScreenEvent with a fixed action string, and sets its campaign category to the result
 * of Campaigns.resolveKey applied to the campaign id. trackEvent posts a CampaignActionEvent
 * instead.
 */
package com.avast.android.campaigns;

import com.obvivik.tablet.billing.CampaignActionEvent;
import com.obvivik.tablet.billing.PurchaseScreenEvent;
import com.avast.android.campaigns.tracking.Analytics;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EventBusCampaignTracker implements CampaignTracker {

    /**
     * Package-visible and not final, so code in this package can reassign it. With a null bus,
     * every track call throws NullPointerException at post.
     */
    EventBus eventBus;

    public EventBusCampaignTracker(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void trackImpression(String campaignId, String messageId, String category, Analytics analytics, int variantId, int screenId, List<String> offerSKUs, String placementType, String builtinMessageReferenceHash) {
        // Impression and upgrade events both use the current-licensing-schema field: here it
        // carries builtinMessageReferenceHash, and in trackUpgrade it carries origin. Price,
        // currency and order id are not set.
        PurchaseScreenEvent event = PurchaseScreenEvent.builder()
                .setCampaignCategory(Campaigns.resolveKey(campaignId))
                .setCampaignId(campaignId)
                .setAnalytics(analytics)
                .setMessagingId(messageId)
                .setVariantId(variantId)
                .setScreenId(screenId)
                .setAction("impression")
                .setCategory(category)
                .setOfferSkus(offerSKUs)
                .setCurrentLicensingSchemaId(builtinMessageReferenceHash)
                .build();

        eventBus.post(event);
    }

    @Override
    public void trackUpgrade(String campaignId, String messageId, String category, Analytics analytics, int variantId, int screenId, String offerId, List<String> offerSKUs, String campaignData, String origin) {
        // The chosen offerId is stored as the event's sku, next to the full list of offer SKUs.
        PurchaseScreenEvent event = PurchaseScreenEvent.builder()
                .setCampaignCategory(Campaigns.resolveKey(campaignId))
                .setCampaignId(campaignId)
                .setAnalytics(analytics)
                .setMessagingId(messageId)
                .setVariantId(variantId)
                .setScreenId(screenId)
                .setAction("upgrade")
                .setCategory(category)
                .setSku(offerId)
                .setOfferSkus(offerSKUs)
                .setCurrentLicensingSchemaId(origin)
                .build();

        eventBus.post(event);
    }

    @Override
    public void trackComplete(String campaignId, String messageId, String category, Analytics analytics, int variantId, int screenId, List<String> offerSKUs, PurchaseEventBuilder purchaseInfo, String contextData) {
        // purchaseInfo must be non-null because its getters are called directly. All six of its
        // fields are copied, including the optional ids, which may be null.
        PurchaseScreenEvent event = PurchaseScreenEvent.builder()
                .setCampaignCategory(Campaigns.resolveKey(campaignId))
                .setCampaignId(campaignId)
                .setAnalytics(analytics)
                .setMessagingId(messageId)
                .setVariantId(variantId)
                .setScreenId(screenId)
                .setAction("complete")
                .setCategory(category)
                .setSku(purchaseInfo.getSku())
                .setOfferSkus(offerSKUs)
                .setPrice(purchaseInfo.getPrice())
                .setCurrencyCode(purchaseInfo.getCurrencyCode())
                .setOrderId(purchaseInfo.getOrderId())
                .setNewLicensingSchemaId(purchaseInfo.getNewLicensingSchemaId())
                .setCurrentLicensingSchemaId(purchaseInfo.getCurrentLicensingSchemaId())
                .build();
        eventBus.post(event);
    }

    @Override
    public void trackFailed(String campaignId, String messageId, String category, Analytics analytics, int variantId, int
            screenId, List<String> offerSKUs, PurchaseEventBuilder purchaseInfo, String reason) {
        // Copies only sku, price and currency from purchaseInfo, plus the failure reason; order id
        // and the licensing schema ids are not set. purchaseInfo must be non-null.
        PurchaseScreenEvent event = PurchaseScreenEvent.builder()
                .setCampaignCategory(Campaigns.resolveKey(campaignId))
                .setCampaignId(campaignId)
                .setAnalytics(analytics)
                .setMessagingId(messageId)
                .setVariantId(variantId)
                .setCategory(category)
                .setScreenId(screenId)
                .setAction("failed")
                .setOfferSkus(offerSKUs)
                .setPrice(purchaseInfo.getPrice())
                .setCurrencyCode(purchaseInfo.getCurrencyCode())
                .setReason(reason)
                .setSku(purchaseInfo.getSku())
                .build();
        eventBus.post(event);
    }

    @Override
    public void trackEvent(String trackId, String action, String origin) {
        // Posts a plain CampaignActionEvent, not a PurchaseScreenEvent: the three arguments pass
        // through in order, with no category lookup.
        CampaignActionEvent event = new CampaignActionEvent(trackId, action, origin);
        eventBus.post(event);
    }

    @Override
    public void trackPageError(String campaignId, String messageId, String category, Analytics analytics, int variantId, int screenId, String reason) {
        // Carries only the identifying fields, the "page_error" action and the reason; it has no
        // SKUs or price.
        PurchaseScreenEvent event = PurchaseScreenEvent.builder()
                .setCampaignCategory(Campaigns.resolveKey(campaignId))
                .setCampaignId(campaignId)
                .setAnalytics(analytics)
                .setMessagingId(messageId)
                .setVariantId(variantId)
                .setCategory(category)
                .setScreenId(screenId)
                .setAction("page_error")
                .setReason(reason)
                .build();
        eventBus.post(event);
    }

    @Override
    public void trackExit(String campaignId, String messageId, String category, Analytics analytics, int variantId, int screenId) {
        // Smallest of the events: only the identifying fields and the "exit" action.
        PurchaseScreenEvent event = PurchaseScreenEvent.builder()
                .setCampaignCategory(Campaigns.resolveKey(campaignId))
                .setCampaignId(campaignId)
                .setAnalytics(analytics)
                .setMessagingId(messageId)
                .setVariantId(variantId)
                .setScreenId(screenId)
                .setCategory(category)
                .setAction("exit")
                .build();
        eventBus.post(event);
    }
}
