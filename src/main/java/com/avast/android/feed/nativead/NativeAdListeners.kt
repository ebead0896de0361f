/*
 * What the ad networks' listeners share: the analytics of a native ad load (the card's analytics
 * with the network and ad unit of this load) and the interaction events they post on the feed's bus.
 */
package com.avast.android.feed.nativead

import com.avast.android.feed.events.NativeAdClickedEvent
import com.avast.android.feed.events.NativeAdClosedEvent
import com.avast.android.feed.events.NativeAdImpressionEvent
import com.avast.android.feed.events.NativeAdLeftApplicationEvent
import com.avast.android.feed.events.NativeAdOpenedEvent
import com.obvivik.tablet.billing.AnalyticsInfo
import com.obvivik.tablet.billing.CardAnalytics
import org.greenrobot.eventbus.EventBus

internal fun buildAnalytics(analytics: CardAnalytics?, config: NativeAdNetworkConfig, network: String): CardAnalytics {
    val base = analytics ?: CardAnalytics.builder().build()
    val details = (base.nativeAdDetails?.toBuilder() ?: AnalyticsInfo.builder())
        .setNetwork(network)
        .setAdUnitId(config.adUnitId)
        .setSource(config.source)
        .build()
    return base.withNativeAdDetails(details)
}

internal fun postAdClickedEvent(bus: EventBus?, analytics: CardAnalytics, cacheKey: String?) {
    bus?.post(NativeAdClickedEvent(analytics, cacheKey ?: ""))
}

internal fun postAdImpressionEvent(bus: EventBus?, analytics: CardAnalytics, cacheKey: String?) {
    bus?.post(NativeAdImpressionEvent(analytics, cacheKey ?: ""))
}

internal fun postAdOpenedEvent(bus: EventBus?, analytics: CardAnalytics, cacheKey: String?) {
    bus?.post(NativeAdOpenedEvent(analytics, cacheKey ?: ""))
}

internal fun postAdLeftApplicationEvent(bus: EventBus?, analytics: CardAnalytics, cacheKey: String?) {
    bus?.post(NativeAdLeftApplicationEvent(analytics, cacheKey ?: ""))
}

internal fun postAdClosedEvent(bus: EventBus?, analytics: CardAnalytics, cacheKey: String?) {
    bus?.post(NativeAdClosedEvent(analytics, cacheKey ?: ""))
}
