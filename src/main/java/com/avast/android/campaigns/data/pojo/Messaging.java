/*
 * One messaging of the campaign definitions: which campaign and category it belongs to, its id,
 * where it shows (placement: purchase_screen, overlay, exit_overlay, ...) and its options as sent.
 */
package com.avast.android.campaigns.data.pojo;

import com.google.gson.annotations.SerializedName;

public class Messaging {

    @SerializedName("messagingId")
    private String messagingId;

    @SerializedName("campaignId")
    private String campaignId;

    @SerializedName("category")
    private String category;

    @SerializedName("placement")
    private String placement;

    @SerializedName("options")
    private String options;

    public Messaging() {
    }

    public Messaging(String messagingId, String campaignId, String category, String placement, String options) {
        this.messagingId = messagingId;
        this.campaignId = campaignId;
        this.category = category;
        this.placement = placement;
        this.options = options;
    }

    public String getMessagingId() {
        return messagingId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCategory() {
        return category;
    }

    public String getPlacement() {
        return placement;
    }

    public String getOptions() {
        return options;
    }
}
