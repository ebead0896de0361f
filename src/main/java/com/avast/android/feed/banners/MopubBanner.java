package com.avast.android.feed.banners;

import android.content.Context;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

/**
 * A MoPub banner (MoPubView) of one ad unit; MoPub sizes the banner itself.
 */
public class MopubBanner implements BannerAd {

    private final String placement;
    private final String adUnitId;
    private final BannerLoadListener loadListener;
    private final BannerClickListener clickListener;
    private MoPubView adView;

    public MopubBanner(String placement, String adUnitId, BannerLoadListener loadListener, BannerClickListener clickListener) {
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.loadListener = loadListener;
        this.clickListener = clickListener;
    }

    @Override
    public void load(Context context) {
        adView = new MoPubView(context);
        adView.setAdUnitId(adUnitId);
        adView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                loadListener.onLoaded();
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                loadListener.onFailed("MoPub banner (" + placement + ") failed to load: " + errorCode);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                clickListener.onAdOpened();
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
            }
        });
        adView.loadAd();
    }

    @Override
    public View getView() {
        return adView;
    }
}
