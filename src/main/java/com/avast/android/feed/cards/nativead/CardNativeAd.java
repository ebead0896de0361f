package com.avast.android.feed.cards.nativead;

import android.app.Activity;
import android.content.Context;

import com.avast.android.feed.AdCache;
import com.avast.android.feed.AdUnit;
import com.avast.android.feed.cards.AbstractCard;
import com.avast.android.feed.cards.AdCard;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.admob.AdMobCenterBanner;
import com.avast.android.feed.cards.nativead.admob.AdMobSmallBanner;
import com.avast.android.feed.cards.nativead.admob.AdMobTransparent;
import com.avast.android.feed.cards.nativead.facebook.FacebookBanner;
import com.avast.android.feed.cards.nativead.facebook.FacebookCenterBanner;
import com.avast.android.feed.cards.nativead.facebook.FacebookSmallBanner;
import com.avast.android.feed.cards.nativead.facebook.FacebookTransparent;
import com.avast.android.feed.cards.nativead.mopub.MoPubCenterBanner;
import com.avast.android.feed.cards.nativead.mopub.MoPubSmallBanner;
import com.avast.android.feed.cards.nativead.mopub.MoPubTransparent;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.internal.ContentLoader;
import com.avast.android.feed.nativead.AbstractAdDownloader;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.nativead.AdMobNativeAdDownloader;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.FacebookNativeAdDownloader;
import com.avast.android.feed.nativead.MoPubAd;
import com.avast.android.feed.nativead.MoPubNativeAdDownloader;
import com.avast.android.feed.nativead.NativeAdData;
import com.avast.android.feed.nativead.NativeAdNetworkConfig;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed card that shows a native ad of one of its networks ("network": admob, facebook, mopub),
 * in its style ("style": centerBanner (default), smallBanner, transparent; banner for facebook).
 * Loading the feed starts the ads' downloads; the card shows once an ad is in the AdCache, as the
 * card of that ad's network and style. With no ad the card is not shown.
 */
public class CardNativeAd extends AbstractCard implements AdCard {

    @SerializedName("network")
    NativeAdNetworkConfig[] mNetworks;

    @SerializedName("style")
    String mStyle;

    private transient AbstractAdCard mAdCard;

    Context context() {
        return mContext;
    }

    EventBus bus() {
        return mBus;
    }

    @Override
    public boolean load(ContentLoader contentLoader, Card baseCard, OnCollectCardVariableListener cardElementListener) {
        if (mAdCard != null || loadAdsFromCache(AdCache.getInstance())) {
            return true;
        }
        for (AdUnit adUnit : getAdUnits()) {
            AbstractAdDownloader downloader = createDownloader(adUnit);
            if (downloader != null) {
                downloader.download();
            }
        }
        return false;
    }

    @Override
    public boolean loadAdsFromCache(AdCache adCache) {
        for (AdUnit adUnit : getAdUnits()) {
            NativeAdData ad = adCache.get(adUnit.getCacheKey());
            AbstractAdCard card = ad != null ? createAdCard(ad) : null;
            if (card != null) {
                mAdCard = card;
                mIsLoaded = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public List<AdUnit> getAdUnits() {
        List<AdUnit> adUnits = new ArrayList<>();
        if (mNetworks != null) {
            for (NativeAdNetworkConfig config : mNetworks) {
                adUnits.add(new AdUnit(mAnalyticsId + ":" + config.getNetwork() + ":" + config.getAdUnitId(), config, getAnalytics()));
            }
        }
        return adUnits;
    }

    private AbstractAdDownloader createDownloader(AdUnit adUnit) {
        String network = adUnit.getNetworkConfig().getNetwork();
        if ("admob".equals(network)) {
            return new AdMobNativeAdDownloader(mContext, mBus, adUnit);
        } else if ("facebook".equals(network)) {
            return new FacebookNativeAdDownloader(mContext, mBus, adUnit);
        } else if ("mopub".equals(network)) {
            return new MoPubNativeAdDownloader(mContext, mBus, adUnit);
        }
        return null;
    }

    private AbstractAdCard createAdCard(NativeAdData ad) {
        String style = mStyle != null ? mStyle : "centerBanner";
        if (ad instanceof AdMobAd) {
            AdMobAd adMobAd = (AdMobAd) ad;
            switch (style) {
                case "smallBanner":
                    return new AdMobSmallBanner(this, adMobAd);
                case "transparent":
                    return new AdMobTransparent(this, adMobAd);
                default:
                    return new AdMobCenterBanner(this, adMobAd);
            }
        } else if (ad instanceof FacebookAd) {
            FacebookAd facebookAd = (FacebookAd) ad;
            switch (style) {
                case "banner":
                    return new FacebookBanner(this, facebookAd);
                case "smallBanner":
                    return new FacebookSmallBanner(this, facebookAd);
                case "transparent":
                    return new FacebookTransparent(this, facebookAd);
                default:
                    return new FacebookCenterBanner(this, facebookAd);
            }
        } else if (ad instanceof MoPubAd) {
            MoPubAd moPubAd = (MoPubAd) ad;
            switch (style) {
                case "smallBanner":
                    return new MoPubSmallBanner(this, moPubAd);
                case "transparent":
                    return new MoPubTransparent(this, moPubAd);
                default:
                    return new MoPubCenterBanner(this, moPubAd);
            }
        }
        return null;
    }

    @Override
    public int getLoadingPolicy() {
        return LOADING_POLICY_ON_FEED_LOAD;
    }

    @Override
    public int getClickability() {
        return CLICKABILITY_WHOLE_CARD;
    }

    @Override
    public int getAdChoiceLogoPosition() {
        return ADCHOICE_POSITION_TOP;
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (mAdCard != null) {
            mAdCard.onDetermineLayout();
        }
    }

    @Override
    public int getLayout() {
        return mAdCard != null ? mAdCard.getLayout() : super.getLayout();
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return mAdCard != null ? mAdCard.getViewHolderClass() : null;
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, Activity activity) {
        if (mAdCard != null) {
            mAdCard.injectContent(viewHolder, showDetailedContent, activity);
        }
    }
}
