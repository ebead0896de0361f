package com.avast.android.feed.nativead;

import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.StaticNativeAd;

/**
 * A MoPub native ad (a static native ad); its card has MoPub render it into the card's views.
 */
public class MoPubAd extends NativeAdData {

    public MoPubAd(NativeAd ad) {
        mNativeAdObject = ad;
        if (ad.getBaseNativeAd() instanceof StaticNativeAd) {
            StaticNativeAd staticAd = (StaticNativeAd) ad.getBaseNativeAd();
            mTitle = staticAd.getTitle() != null ? staticAd.getTitle() : "";
            mBody = staticAd.getText() != null ? staticAd.getText() : "";
            mCallToAction = staticAd.getCallToAction() != null ? staticAd.getCallToAction() : "";
        }
        mNetwork = "mopub";
    }

    public NativeAd getNativeAd() {
        return (NativeAd) mNativeAdObject;
    }
}
