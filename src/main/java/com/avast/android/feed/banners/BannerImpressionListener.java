package com.avast.android.feed.banners;

/**
 * Told when the ad network counts an impression of the banner.
 */
public interface BannerImpressionListener {

    void onAdImpression();
}
