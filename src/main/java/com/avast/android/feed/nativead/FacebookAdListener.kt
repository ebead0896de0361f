/*
 * Receives Facebook Audience Network callbacks for one native ad request. A load success or error
 * completes the downloader and then clears it, so only the first outcome is reported. Unlike the
 * AdMob listener, it takes no lock. Impressions and clicks post events with the current analytics
 * and cache key.
 */
package com.avast.android.feed.nativead

import com.obvivik.tablet.billing.CardAnalytics
import com.avast.android.feed.events.NativeAdLoadedEvent
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import org.greenrobot.eventbus.EventBus

internal class FacebookAdListener(
    abstractAdDownloader: AbstractAdDownloader,
    adNetworkConfig: NativeAdNetworkConfig,
    private val nativeAd: NativeAdBase
) : NativeAdListener {
    private var downloader: AbstractAdDownloader? = abstractAdDownloader
    private var analytics: CardAnalytics
    private val bus: EventBus? = abstractAdDownloader.mBus
    private var cacheKey: String?

    init {
        analytics = buildAnalytics(abstractAdDownloader.mAnalytics, adNetworkConfig, "facebook")
        cacheKey = abstractAdDownloader.mAdUnit?.cacheKey
    }

    override fun onLoggingImpression(ad: Ad) {
        postAdImpressionEvent(bus, analytics, cacheKey)
    }

    override fun onAdClicked(ad: Ad) {
        postAdClickedEvent(bus, analytics, cacheKey)
    }

    /**
     * Media downloads need no action.
     */
    override fun onMediaDownloaded(ad: Ad) {}
    override fun onError(ad: Ad, adError: AdError) {
        // An error that arrives after the downloader is cleared does nothing.
        downloader?.also { downloader ->
            downloader.mErrorMessage = adError.errorMessage
            downloader.reportAdFailed(
                downloader.mErrorMessage,
                downloader.mAdUnit!!.cacheKey,
                analytics
            )
            downloader.finish()
        }
        downloader = null
    }

    override fun onAdLoaded(ad: Ad) {
        val response: NativeAdData = FacebookAd(nativeAd)
        val nativeAdDetails = analytics.nativeAdDetails
        analytics = if (nativeAdDetails != null) {
            // The ad unit id comes from the downloader's ad unit analytics. It falls back to an
            // empty string when any step of that chain is null.
            val adUnitDetails = downloader?.mAdUnit?.analytics?.nativeAdDetails
            nativeAdDetails.toBuilder().setAdImpressionParams(response.adImpresionParams).setAdUnitId(adUnitDetails?.adUnitId ?: "").build()
                .let { analytics.withNativeAdDetails(it) }
        } else {
            analytics.copy()
        }
        // If the downloader is already gone, the analytics are still rebuilt but no loaded event
        // is posted.
        downloader?.also { downloader ->
            downloader.postEvent(NativeAdLoadedEvent(analytics, downloader.mAdUnit?.cacheKey, response))
            cacheKey = downloader.mAdUnit?.cacheKey
            downloader.reportAdLoaded(analytics, cacheKey, true)
            downloader.finish()
        }
        downloader = null
    }
}
