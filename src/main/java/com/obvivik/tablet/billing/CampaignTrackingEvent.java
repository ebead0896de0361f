/*
 * A tracking event of the campaigns library (a campaign message shown, acted on or closed) as its
 * tracking listeners get it: the campaign, its category and the action.
 */
package com.obvivik.tablet.billing;

public class CampaignTrackingEvent {

    private final String campaignId;
    private final String category;
    private final String action;

    public CampaignTrackingEvent(String campaignId, String category, String action) {
        this.campaignId = campaignId;
        this.category = category;
        this.action = action;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }
}
