/*
 * An app event for the campaigns (cleanup finished, threats found, EULA accepted, ...): its
 * category, its parameter (a user id or a value) and how long, in milliseconds, it stays
 * deliverable. Subclasses name the event type.
 */
package com.obvivik.tablet.billing;

public abstract class AnalyticsEvent {

    private final String category;
    private final String param;
    private final long timeToLive;
    private final long timestamp;

    protected AnalyticsEvent(String category, String param, long timeToLive) {
        this.category = category;
        this.param = param;
        this.timeToLive = timeToLive;
        this.timestamp = System.currentTimeMillis();
    }

    public abstract String getEventType();

    public String getCategory() {
        return category;
    }

    public String getParam() {
        return param;
    }

    public long getTimeToLive() {
        return timeToLive;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The event as the campaigns library stores it, under the given profile.
     */
    public com.avast.android.campaigns.db.CampaignEvent toCampaignEvent(String profileId) {
        return new com.avast.android.campaigns.db.CampaignEvent(profileId, category, getEventType(), param,
                timestamp, timeToLive);
    }
}
