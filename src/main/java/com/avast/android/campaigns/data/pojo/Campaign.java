/*
 * One campaign of the campaign definitions: its id, its category and the id of the messaging
 * (purchase screen) it shows.
 */
package com.avast.android.campaigns.data.pojo;

import com.google.gson.annotations.SerializedName;

public class Campaign {

    @SerializedName("campaignId")
    private String campaignId;

    @SerializedName("category")
    private String category;

    @SerializedName("messagingId")
    private String messagingId;

    public Campaign() {
    }

    public Campaign(String campaignId, String category, String messagingId) {
        this.campaignId = campaignId;
        this.category = category;
        this.messagingId = messagingId;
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
    public String toString() {
        return "Campaign{" + campaignId + ", " + category + ", " + messagingId + "}";
    }
}
