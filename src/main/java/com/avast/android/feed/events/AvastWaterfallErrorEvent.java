/*
 * Native ad event that reports a waterfall error together with its message. It always counts as an
 * error and never as carrying creatives.
 */
package com.avast.android.feed.events;

import com.obvivik.tablet.billing.CardAnalytics;

public class AvastWaterfallErrorEvent extends NativeAdEvent {

    private final String errorMessage;

    public AvastWaterfallErrorEvent(String errorMessage, String cacheKey, CardAnalytics analytics) {
        // The message and cache key come first and the analytics last, the reverse of the
        // superclass order.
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
