/*
 * Base for banner ad analytics events. It stores the analytics object and stamps the creation time
 * in milliseconds once, when the event is constructed.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public abstract class BannerEvent implements AnalyticsEvent {

    /**
     * Unlike the timestamp, this field is not final.
     */
    protected CardAnalytics analytics;

    private final long timestamp;

    public BannerEvent(CardAnalytics analytics) {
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
