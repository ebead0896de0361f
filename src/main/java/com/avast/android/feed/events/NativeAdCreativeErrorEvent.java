/*
 * Native ad event reporting an error with an ad's creatives, along with its message. It is always
 * an error and never reports creatives.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class NativeAdCreativeErrorEvent extends NativeAdEvent {

    private final String errorMessage;

    public NativeAdCreativeErrorEvent(String errorMessage, String cacheKey, CardAnalytics analytics) {
        // Takes the message and cache key before the analytics, the reverse of NativeAdEvent's
        // order.
        super(analytics, cacheKey);
        this.errorMessage = errorMessage;
    }

    /**
     * @return error message
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public boolean isErrorEvent() {
        return true;
    }

    @Override
    public boolean isWithCreatives() {
        return false;
    }

}
