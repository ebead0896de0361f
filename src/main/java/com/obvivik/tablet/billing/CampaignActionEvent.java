/*
 * A plain campaign action posted on the campaigns event bus: what was tracked, the action and
 * where it came from.
 */
package com.obvivik.tablet.billing;

public final class CampaignActionEvent {

    private final String trackId;
    private final String action;
    private final String origin;

    public CampaignActionEvent(String trackId, String action, String origin) {
        this.trackId = trackId;
        this.action = action;
        this.origin = origin;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getAction() {
        return action;
    }

    public String getOrigin() {
        return origin;
    }
}
