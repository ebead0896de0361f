package com.avast.android.feed.nativead;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * An AdMob native ad (a unified native ad, loaded by AdMob itself or through MoPub's AdMob
 * adapter); a card hands it its views to register them with AdMob's native ad view.
 */
public abstract class AdMobAd extends NativeAdData {

    /**
     * MoPub's AdMob adapter ad (GooglePlayServicesNative.GooglePlayServicesNativeAd, package-private in the
     * served adapter 17.2.1.0) when the ad came through MoPub; null else.
     */
    private final Object mGooglePlayAd;

    public AdMobAd(UnifiedNativeAd ad, Object googlePlayAd) {
        mNativeAdObject = ad;
        mGooglePlayAd = googlePlayAd;
    }

    public UnifiedNativeAd getUnifiedNativeAd() {
        return (UnifiedNativeAd) mNativeAdObject;
    }

    public Object getGooglePlayAd() {
        return mGooglePlayAd;
    }

    public abstract void bindViews(UnifiedNativeAdView nativeView, Button callToAction, TextView headline, TextView body, ImageView icon,
                                   MediaView media);
}
