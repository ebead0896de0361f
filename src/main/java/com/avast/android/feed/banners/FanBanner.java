package com.avast.android.feed.banners;

import android.content.Context;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * A Facebook Audience Network banner of one placement.
 */
public class FanBanner implements BannerAd {

    private final String placement;
    private final String placementId;
    private final FeedAdSize adSize;
    private final BannerLoadListener loadListener;
    private final BannerClickListener clickListener;
    private final BannerImpressionListener impressionListener;
    private AdView adView;

    public <L extends BannerClickListener & BannerImpressionListener> FanBanner(String placement, String placementId, FeedAdSize adSize,
                                                                              BannerLoadListener loadListener, L eventListener) {
        this.placement = placement;
        this.placementId = placementId;
        this.adSize = adSize;
        this.loadListener = loadListener;
        this.clickListener = eventListener;
        this.impressionListener = eventListener;
    }

    @Override
    public void load(Context context) {
        adView = new AdView(context, placementId, toAdSize(adSize));
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                loadListener.onFailed("Facebook banner (" + placement + ") failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                loadListener.onLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                clickListener.onAdOpened();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                impressionListener.onAdImpression();
            }
        });
        adView.loadAd();
    }

    @Override
    public View getView() {
        return adView;
    }

    private static AdSize toAdSize(FeedAdSize size) {
        if (size == FeedAdSize.LARGE_BANNER) {
            return AdSize.BANNER_HEIGHT_90;
        } else if (size == FeedAdSize.MEDIUM_RECTANGLE) {
            return AdSize.RECTANGLE_HEIGHT_250;
        }
        return AdSize.BANNER_HEIGHT_50;
    }
}
