package com.avast.android.feed.nativead;

import android.content.Context;

import com.avast.android.feed.AdUnit;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads an AdMob unified native ad of the unit's ad unit id.
 */
public class AdMobNativeAdDownloader extends AbstractAdDownloader {

    public AdMobNativeAdDownloader(Context context, EventBus bus, AdUnit adUnit) {
        super(context, bus, adUnit);
    }

    @Override
    protected void load(NativeAdNetworkConfig config) {
        AdMobAdListener listener = new AdMobAdListener(this, config);
        AdLoader adLoader = new AdLoader.Builder(mContext, config.getAdUnitId())
                .forUnifiedNativeAd(listener)
                .withAdListener(listener)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
