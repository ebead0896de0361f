/*
 * Banner ad card. The JSON gives a list of network configs and an ad size, and load() builds a
 * banner for the first config's network and starts loading it. The banner reports back through the
 * three listener interfaces this class implements. Success marks the card loaded and tracks it,
 * failure stores the error, and an opened ad or an impression is tracked or passed to mBus.d. The
 * banner's view is added to the holder's container when content is injected and removed when the
 * view exits.
 */
package com.avast.android.feed.cards;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.obvivik.tablet.billing.AnalyticsInfo;
import com.obvivik.tablet.billing.AnalyticsParams;
import com.avast.android.feed.R;
import com.avast.android.feed.banners.AdmobBanner;
import com.avast.android.feed.banners.BannerAd;
import com.avast.android.feed.banners.BannerClickListener;
import com.avast.android.feed.banners.BannerImpressionListener;
import com.avast.android.feed.banners.BannerLoadListener;
import com.avast.android.feed.banners.FanBanner;
import com.avast.android.feed.banners.MopubBanner;
import com.avast.android.feed.banners.FeedAdSize;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.events.BannerAdImpressionEvent;
import com.avast.android.feed.events.BannerAdLoadedEvent;
import com.avast.android.feed.internal.ContentLoader;
import com.avast.android.feed.nativead.NativeAdNetworkConfig;
import com.google.gson.annotations.SerializedName;

public class CardTrueBanner extends AbstractCard implements BannerLoadListener, BannerImpressionListener, BannerClickListener {

    /**
     * Only the first entry is used, through getNetworkConfig().
     */
    @SerializedName("network")
    NativeAdNetworkConfig[] networkConfigs;

    @SerializedName("adSize")
    FeedAdSize adSize;

    private transient BannerAd bannerAd;

    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = R.layout.feed_item_banner_card_content;
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return CardTrueBannerViewHolder.class;
    }

    @Override
    public boolean load(ContentLoader contentLoader, Card baseCard, OnCollectCardVariableListener cardElementListener) {
        // Returns true once loading has started, not when it finishes; mIsLoaded becomes true only
        // in onLoaded(). An unsupported network gives a null banner, and load() returns false.
        bannerAd = createBannerAd();
        if (bannerAd == null) {
            return false;
        }

        bannerAd.load(mContext);
        return true;
    }

    private BannerAd createBannerAd() {
        NativeAdNetworkConfig config = getNetworkConfig();

        // Analytics are rebuilt with this card's analytics ID before the network is chosen.
        // Existing info gets the config's network name, ad unit ID and source; when there is no
        // info, withoutInfo() is used.
        mAnalytics = mAnalytics.builder().setParams(AnalyticsParams.builder().id(getAnalyticsId()).build()).build();
        AnalyticsInfo analyticsInfo = mAnalytics.getNativeAdDetails();
        if (analyticsInfo != null) {
            mAnalytics = mAnalytics.withNativeAdDetails(
                    analyticsInfo.toBuilder()
                            .setNetwork(config.getNetwork())
                            .setAdUnitId(config.getAdUnitId())
                            .setSource(config.getSource())
                            .build());
        } else {
            mAnalytics = mAnalytics.copy();
        }

        // Network names must match exactly. The "fan" and "admob" banners get adSize, "mopub" does
        // not, and any other name returns null.
        switch (config.getNetwork()) {
            case "fan":
                return new FanBanner("_predefined_", getNetworkConfig().getAdUnitId(), adSize, this, this);
            case "admob":
                return new AdmobBanner("_predefined_", getNetworkConfig().getAdUnitId(), adSize, this, this);
            case "mopub":
                return new MopubBanner("_predefined_", getNetworkConfig().getAdUnitId(), this, this);
        }

        return null;
    }

    public NativeAdNetworkConfig getNetworkConfig() {
        return networkConfigs[0];
    }

    @Override
    public void onLoaded() {
        // The loaded flag is set only here, not in load().
        mIsLoaded = true;
        trackCardLoaded();
        mBus.post(new BannerAdLoadedEvent(mAnalytics));
    }

    @Override
    public void onFailed(String error) {
        mError = error;
        trackCardLoadFailed();
    }

    @Override
    public void onAdOpened() {
        // An opened ad counts as an action with the tag "DEFAULT" and time 0.
        trackActionCalled("DEFAULT", 0L);
    }

    @Override
    public void onAdImpression() {
        mBus.post(new BannerAdImpressionEvent(mAnalytics));
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, Activity activity) {
        // bannerAd is created in load(), so load() must run before this. A banner with no view
        // adds nothing to the container.
        CardTrueBannerViewHolder trueBannerViewHolder = (CardTrueBannerViewHolder) viewHolder;
        View adView = bannerAd.getView();
        if (adView != null) {
            trueBannerViewHolder.vBannerContainer.addView(adView);
        }
    }

    public FeedAdSize getAdSize() {
        return adSize;
    }

    @Override
    public String getInAppPlacement() {
        // The same placement string that createBannerAd() passes to every banner.
        return "_predefined_";
    }

    @Override
    public boolean isBannerCard() {
        return true;
    }


    public static class CardTrueBannerViewHolder extends FeedItemViewHolder {

        private final FrameLayout vBannerContainer;

        public CardTrueBannerViewHolder(View itemView) {
            super(itemView);
            vBannerContainer = (FrameLayout) itemView.findViewById(R.id.feed_banner_container);
        }

        /**
         * Clears the container when the view leaves. A recycled holder then does not keep an old
         * banner, and the ad view, now without a parent, can be added to a container again.
         */
        @Override
        public void onExitView() {
            if (vBannerContainer.getChildCount() > 0) {
                vBannerContainer.removeAllViews();
            }
        }
    }
}
