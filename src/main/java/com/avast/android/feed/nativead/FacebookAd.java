package com.avast.android.feed.nativead;

import com.facebook.ads.NativeAdBase;

/**
 * A Facebook Audience Network native ad; its card registers its views with the ad, which draws
 * icon and media itself.
 */
public class FacebookAd extends NativeAdData {

    public FacebookAd(NativeAdBase ad) {
        mNativeAdObject = ad;
        mTitle = ad.getAdvertiserName() != null ? ad.getAdvertiserName() : "";
        mBody = ad.getAdBodyText() != null ? ad.getAdBodyText() : "";
        mCallToAction = ad.getAdCallToAction() != null ? ad.getAdCallToAction() : "";
        mNetwork = "facebook";
    }

    public NativeAdBase getNativeAd() {
        return (NativeAdBase) mNativeAdObject;
    }
}
