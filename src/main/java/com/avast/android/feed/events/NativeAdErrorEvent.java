/*
 * Native ad error event carrying a message. It is always flagged as an error without creatives,
 * and AdRequestDeniedEvent extends it unchanged.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class NativeAdErrorEvent extends NativeAdEvent {

    private final String errorMessage;

    public NativeAdErrorEvent(String errorMessage, String cacheKey, CardAnalytics analytics) {
        // The message is stored after the base constructor has set the analytics, cache key and
        // timestamp.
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
