/*
 * Native ad event for a click on an ad, tied to the given cache key. It is never an error and
 * always reports creatives.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public final class NativeAdClickedEvent extends NativeAdEvent {

    public NativeAdClickedEvent(CardAnalytics analytics, String cacheKey) {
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
