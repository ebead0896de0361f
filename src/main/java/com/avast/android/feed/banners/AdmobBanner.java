package com.avast.android.feed.banners;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An AdMob banner (Google Mobile Ads AdView) of one ad unit.
 */
public class AdmobBanner implements BannerAd {

    private final String placement;
    private final String adUnitId;
    private final FeedAdSize adSize;
    private final BannerLoadListener loadListener;
    private final BannerClickListener clickListener;
    private final BannerImpressionListener impressionListener;
    private AdView adView;

    public <L extends BannerClickListener & BannerImpressionListener> AdmobBanner(String placement, String adUnitId, FeedAdSize adSize,
                                                                                BannerLoadListener loadListener, L eventListener) {
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
        this.loadListener = loadListener;
        this.clickListener = eventListener;
        this.impressionListener = eventListener;
    }

    @Override
    public void load(Context context) {
        adView = new AdView(context);
        adView.setAdSize(toAdSize(adSize));
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loadListener.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadListener.onFailed("AdMob banner (" + placement + ") failed to load: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                clickListener.onAdOpened();
            }

            @Override
            public void onAdImpression() {
                impressionListener.onAdImpression();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public View getView() {
        return adView;
    }

    private static AdSize toAdSize(FeedAdSize size) {
        if (size == FeedAdSize.LARGE_BANNER) {
            return AdSize.LARGE_BANNER;
        } else if (size == FeedAdSize.MEDIUM_RECTANGLE) {
            return AdSize.MEDIUM_RECTANGLE;
        }
        return AdSize.BANNER;
    }
}
