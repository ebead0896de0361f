/*
 * Receives AdMob load results and ad interaction callbacks for one native ad request. A load
 * success or failure completes the downloader once, under a lock, and then drops the reference.
 * Any later load callback is then only logged and ignored. On success the analytics gain the ad's
 * impression parameters and network before the loaded event is posted. Interaction callbacks post
 * events on the downloader's bus with the current analytics and cache key.
 */
package com.avast.android.feed.nativead

import android.os.Bundle
import com.obvivik.tablet.billing.AdMobErrorUtils
import com.obvivik.tablet.billing.AppLogger
import com.obvivik.tablet.billing.CardAnalytics
import com.avast.android.feed.events.NativeAdLoadedEvent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.formats.UnifiedNativeAd
import org.greenrobot.eventbus.EventBus

internal class AdMobAdListener(
    abstractAdDownloader: AbstractAdDownloader,
    private val adNetworkConfig: NativeAdNetworkConfig
) : AdListener(), UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * Guards downloader, so that two load callbacks cannot both report and finish it.
     */
    private val lock = Any()
    private var downloader: AbstractAdDownloader? = null
    private var bus: EventBus? = null
    /**
     * Read by the interaction callbacks and refreshed from the ad unit when an ad loads.
     */
    private var cacheKey: String? = null
    private var analytics: CardAnalytics

    init {
        downloader = abstractAdDownloader
        bus = abstractAdDownloader.mBus
        analytics = buildAnalytics(abstractAdDownloader.mAnalytics, adNetworkConfig, "admob")
        cacheKey = abstractAdDownloader.mAdUnit?.cacheKey
    }

    override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
        synchronized(lock) {
            if (isReleased("was loaded")) return
            if (downloader != null) {
                logBundle(downloader, unifiedNativeAd.extras)
            }
            val response: NativeAdData = AdMobUnifiedAd(unifiedNativeAd)
            val nativeAdDetails = analytics.nativeAdDetails
            // Analytics are enriched only when they already have native ad details; otherwise
            // analytics.copy() replaces them.
            analytics = if (nativeAdDetails != null) {
                analytics.withNativeAdDetails(nativeAdDetails.toBuilder().setAdImpressionParams(response.adImpresionParams).setNetwork(response.network).build())
            } else {
                analytics.copy()
            }
            // The loaded event is posted and reported before finish. Clearing downloader
            // afterwards makes this request complete only once.
            downloader?.also { downloader ->
                downloader.postEvent(NativeAdLoadedEvent(analytics, downloader.mAdUnit?.cacheKey, response))
                cacheKey = downloader.mAdUnit?.cacheKey
                downloader.reportAdLoaded(analytics, cacheKey, true)
                downloader.finish()
            }
            downloader = null
        }
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        synchronized(lock) {
            if (isReleased("load failed")) return
            if (downloader != null) {
                downloader?.also { downloader ->
                    downloader.mErrorMessage = AdMobErrorUtils.getErrorMessage(errorCode)
                    downloader.reportAdFailed(
                        downloader.mErrorMessage,
                        downloader?.mAdUnit?.cacheKey,
                        analytics
                    )
                    downloader.trackFailure(analytics)
                    downloader.finish()
                }
            }
            downloader = null
        }
    }

    /**
     * These callbacks take no lock and post even after release, because bus and cacheKey are kept.
     */
    override fun onAdClicked() {
        postAdClickedEvent(bus, analytics, cacheKey)
    }

    override fun onAdImpression() {
        postAdImpressionEvent(bus, analytics, cacheKey)
    }

    override fun onAdOpened() {
        postAdOpenedEvent(bus, analytics, cacheKey)
    }

    override fun onAdLeftApplication() {
        postAdLeftApplicationEvent(bus, analytics, cacheKey)
    }

    override fun onAdClosed() {
        postAdClosedEvent(bus, analytics, cacheKey)
    }

    /**
     * True once a load result has been handled; the debug log names the late callback.
     */
    private fun isReleased(debugMsg: String): Boolean {
        if (downloader == null) {
            AppLogger.LOGGER.debug("Content for " + adNetworkConfig.network + " : " + adNetworkConfig.id + " but the downloader was already released.", debugMsg)
        }
        return downloader == null
    }

    private fun logBundle(downloader: AbstractAdDownloader?, bundle: Bundle?) {
        // Extras are logged only for an AdMobNativeAdDownloader and a bundle with a key set, one
        // verbose line per key.
        if (downloader !is AdMobNativeAdDownloader || bundle?.keySet() == null) {
            return
        }
        for (key in bundle.keySet()) {
            AppLogger.LOGGER.verbose("Key: $key, value: " + bundle[key] + ".")
        }
    }
}
