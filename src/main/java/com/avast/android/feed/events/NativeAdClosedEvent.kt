/*
 * Native ad closed event, marked as carrying creatives and never counted as an error.
 */
package com.avast.android.feed.events

import com.obvivik.tablet.billing.CardAnalytics

class NativeAdClosedEvent(analytics: CardAnalytics, cacheKey: String) : NativeAdEvent(analytics, cacheKey) {

    override fun isWithCreatives(): Boolean {
        return true
    }

    override fun isErrorEvent(): Boolean {
        return false
    }
}
