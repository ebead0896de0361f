/*
 * Native ad left-application event, marked as carrying creatives and never counted as an error.
 */
package com.avast.android.feed.events

import com.obvivik.tablet.billing.CardAnalytics

class NativeAdLeftApplicationEvent(analytics: CardAnalytics, cacheKey: String) : NativeAdEvent(analytics, cacheKey) {

    override fun isWithCreatives(): Boolean {
        return true
    }

    override fun isErrorEvent(): Boolean {
        return false
    }
}
