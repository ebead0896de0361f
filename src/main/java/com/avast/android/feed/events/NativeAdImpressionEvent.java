/*
 * Native ad event for an ad impression, tied to a cache key. It is never an error and always
 * reports creatives.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public final class NativeAdImpressionEvent extends NativeAdEvent {

    public NativeAdImpressionEvent(CardAnalytics analytics, String cacheKey) {
        super(analytics, cacheKey);
    }

    @Override
    public boolean isErrorEvent() {
        return false;
    }

    @Override
    public boolean isWithCreatives() {
        return true;
    }
}
