package com.obvivik.tablet.billing;

/**
 * Listener of events providing feature notifications.
 */
public interface FeatureListener {
    /**
     * Notify a feature.
     *
     * @param feature Feature type to report.
     */
    void onFeature(FeatureType feature);
}
