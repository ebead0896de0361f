/*
 * Identifies one messaging (a purchase screen or overlay) of one campaign: its messaging id and
 * the campaign key.
 */
package com.avast.android.campaigns;

public final class MessagingKey {

    private final String messagingId;
    private final CampaignKey campaignKey;

    private MessagingKey(String messagingId, CampaignKey campaignKey) {
        this.messagingId = messagingId;
        this.campaignKey = campaignKey;
    }

    public static MessagingKey create(String messagingId, CampaignKey campaignKey) {
        return new MessagingKey(messagingId, campaignKey);
    }

    public String getMessagingId() {
        return messagingId;
    }

    public CampaignKey getCampaignKey() {
        return campaignKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessagingKey)) {
            return false;
        }
        MessagingKey that = (MessagingKey) o;
        return messagingId.equals(that.messagingId) && campaignKey.equals(that.campaignKey);
    }

    @Override
    public int hashCode() {
        return 31 * messagingId.hashCode() + campaignKey.hashCode();
    }

    @Override
    public String toString() {
        return "MessagingKey{" + messagingId + ", " + campaignKey + "}";
    }
}
