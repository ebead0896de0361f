/*
 * One analytics event as the campaigns library keeps it: profile, category, event type, parameter,
 * time and how long it counts.
 */
package com.avast.android.campaigns.db;

public class CampaignEvent {

    private final String profileId;
    private final String category;
    private final String eventType;
    private final String param;
    private final long timestamp;
    private final long timeToLive;

    public CampaignEvent(String profileId, String category, String eventType, String param, long timestamp, long timeToLive) {
        this.profileId = profileId;
        this.category = category;
        this.eventType = eventType;
        this.param = param;
        this.timestamp = timestamp;
        this.timeToLive = timeToLive;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getCategory() {
        return category;
    }

    public String getEventType() {
        return eventType;
    }

    public String getParam() {
        return param;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getTimeToLive() {
        return timeToLive;
    }
}
