/*
 * Names one campaign: its id and its category. Equal ids and categories are the same campaign.
 */
package com.avast.android.campaigns;

import android.text.TextUtils;

public final class CampaignKey {

    private final String campaignId;
    private final String category;

    private CampaignKey(String campaignId, String category) {
        this.campaignId = campaignId;
        this.category = category;
    }

    public static CampaignKey create(String campaignId, String category) {
        return new CampaignKey(campaignId, category);
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CampaignKey)) {
            return false;
        }
        CampaignKey that = (CampaignKey) o;
        return TextUtils.equals(campaignId, that.campaignId) && TextUtils.equals(category, that.category);
    }

    @Override
    public int hashCode() {
        int h = campaignId == null ? 0 : campaignId.hashCode();
        return 31 * h + (category == null ? 0 : category.hashCode());
    }

    @Override
    public String toString() {
        return "CampaignKey{campaignId=" + campaignId + ", category=" + category + "}";
    }
}
