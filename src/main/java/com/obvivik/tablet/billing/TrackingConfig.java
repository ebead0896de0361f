package com.obvivik.tablet.billing;

/**
 * What the analytics tracker is set up with: the tracking id its hits go to.
 */
public class TrackingConfig {

    private final String trackingId;

    public TrackingConfig(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }
}
