/*
 * A NativeAdErrorEvent whose type alone marks a denied ad request. The message, cache key and
 * analytics pass straight through.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class AdRequestDeniedEvent extends NativeAdErrorEvent {

    public AdRequestDeniedEvent(String errorMessage, String cacheKey, CardAnalytics analytics) {
        super(errorMessage, cacheKey, analytics);
    }

}
