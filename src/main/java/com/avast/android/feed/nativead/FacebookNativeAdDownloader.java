package com.avast.android.feed.nativead;

import android.content.Context;

import com.avast.android.feed.AdUnit;
import com.facebook.ads.NativeAd;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads an Audience Network native ad of the unit's placement id.
 */
public class FacebookNativeAdDownloader extends AbstractAdDownloader {

    public FacebookNativeAdDownloader(Context context, EventBus bus, AdUnit adUnit) {
        super(context, bus, adUnit);
    }

    @Override
    protected void load(NativeAdNetworkConfig config) {
        NativeAd nativeAd = new NativeAd(mContext, config.getAdUnitId());
        nativeAd.setAdListener(new FacebookAdListener(this, config, nativeAd));
        nativeAd.loadAd();
    }
}
