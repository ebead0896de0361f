/*
 * Adapts an AdMob unified native ad into the feed's native ad data. On construction it copies the
 * cover image, icon, texts and rating into the inherited fields. Later, bindViews hands the
 * caller's views to the AdMob native view.
 */
package com.avast.android.feed.nativead

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.obvivik.tablet.billing.AdMobPosterImage
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

internal class AdMobUnifiedAd @JvmOverloads constructor(ad: UnifiedNativeAd?, googlePlayAd: Any? = null) : AdMobAd(ad, googlePlayAd) {

    init {
        // With a null ad nothing is populated, and the inherited fields stay as they are.
        ad?.let { populateFromAd(it) }
    }

    /**
     * Only non-null views are assigned, so a view already set on nativeView stays in place when
     * its argument is null.
     */
    override fun bindViews(nativeView: UnifiedNativeAdView, callToAction: Button?, headline: TextView?, body: TextView?, icon: ImageView?, media: MediaView?) {
        if (callToAction != null) {
            nativeView.callToActionView = callToAction
        }
        if (headline != null) {
            nativeView.headlineView = headline
        }
        if (body != null) {
            nativeView.bodyView = body
        }
        if (icon != null) {
            nativeView.iconView = icon
        }
        if (media != null) {
            nativeView.mediaView = media
        }
    }

    private fun populateFromAd(ad: UnifiedNativeAd) {
        ad.images?.also {
            // Only the first image becomes the cover; an empty list leaves the cover unset.
            val coverImage = it.getOrNull(0)
            if (coverImage != null) {
                mCoverImage = AdMobPosterImage(coverImage)
            }
        }

        ad.icon?.also {
            mIcon = AdMobPosterImage(it)
        }

        // Missing texts become empty strings, so these fields are never null after population.
        mCallToAction = ad.callToAction ?: ""
        mBody = ad.body ?: ""
        mTitle = ad.headline ?: ""
        mNetwork = "admob"
        mRating = rating
    }

    /**
     * The cast assumes mNativeAdObject holds the UnifiedNativeAd. Ratings below 3.5, or absent,
     * are reported as 0.0: a star rating of 4.2 stays 4.2, while 3.0 becomes 0.0.
     */
    private val rating: Double
        get() = if (!hasHighRating()) 0.0 else (mNativeAdObject as UnifiedNativeAd).starRating

    private fun hasHighRating(): Boolean {
        return (mNativeAdObject as UnifiedNativeAd).starRating != null && (mNativeAdObject as UnifiedNativeAd).starRating >= 3.5
    }
}
