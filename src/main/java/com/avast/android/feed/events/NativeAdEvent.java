/*
 * Base for native ad analytics events. It keeps the analytics, the ad's cache key and a creation
 * time. Subclasses supply two flags: whether the event is an error and whether it comes with
 * creatives.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public abstract class NativeAdEvent implements AnalyticsEvent {

    protected final CardAnalytics analytics;

    protected final long timestamp;

    private final String cacheKey;

    public NativeAdEvent(CardAnalytics analytics, String cacheKey) {
        this.analytics = analytics;
        this.cacheKey = cacheKey;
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

    public String getCacheKey() {
        return cacheKey;
    }

    public abstract boolean isErrorEvent();

    public abstract boolean isWithCreatives();
}
