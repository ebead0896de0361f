/*
 * Native ad opened event, marked as carrying creatives and never counted as an error.
 */
package com.avast.android.feed.events

import com.obvivik.tablet.billing.CardAnalytics

class NativeAdOpenedEvent(analytics: CardAnalytics, cacheKey: String) : NativeAdEvent(analytics, cacheKey) {

    override fun isWithCreatives(): Boolean {
        return true
    }

    override fun isErrorEvent(): Boolean {
        return false
    }
}
