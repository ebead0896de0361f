/*
 * Base for interstitial ad analytics events. It keeps the analytics object and stamps the creation
 * time in milliseconds once, in the constructor, so the timestamp reflects when the event was
 * built.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public abstract class InterstitialEvent implements AnalyticsEvent {

    protected CardAnalytics analytics;

    private final long timestamp;

    public InterstitialEvent(CardAnalytics analytics) {
        this.analytics = analytics;
        timestamp = System.currentTimeMillis();
    }

    @Override
    public CardAnalytics getAnalytics() {
        return analytics;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

}
