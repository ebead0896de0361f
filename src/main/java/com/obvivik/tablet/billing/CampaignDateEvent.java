/*
 * A campaign event that marks a date of the given category: its type is the mark ("start",
 * "end") and its parameter the time in milliseconds.
 */
package com.obvivik.tablet.billing;

public class CampaignDateEvent extends AnalyticsEvent {

    private final String eventType;

    public CampaignDateEvent(String category, String eventType, long time) {
        super(category, String.valueOf(time), 0L);
        this.eventType = eventType;
    }

    @Override
    public String getEventType() {
        return eventType;
    }
}
