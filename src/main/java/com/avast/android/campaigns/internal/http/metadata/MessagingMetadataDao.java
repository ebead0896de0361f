/*
 * Metadata of one downloaded messaging: campaign, category, messaging id, cached file and the
 * A/B test variant it was downloaded for.
 */
package com.avast.android.campaigns.internal.http.metadata;

public class MessagingMetadataDao implements Metadata {

    private final String campaignId;
    private final String category;
    private final String messagingId;
    private final String cacheFileName;
    private final String abTest;

    public MessagingMetadataDao(String campaignId, String category, String messagingId, String cacheFileName, String abTest) {
        this.campaignId = campaignId;
        this.category = category;
        this.messagingId = messagingId;
        this.cacheFileName = cacheFileName;
        this.abTest = abTest;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCategory() {
        return category;
    }

    public String getMessagingId() {
        return messagingId;
    }

    @Override
    public String getCacheFileName() {
        return cacheFileName;
    }

    public String getAbTest() {
        return abTest;
    }
}
