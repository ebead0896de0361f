package com.avast.android.feed.cards.nativead;

import com.avast.android.feed.cards.AbstractCard;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.internal.ContentLoader;
import com.avast.android.feed.nativead.NativeAdData;

/**
 * The card an ad card (CardNativeAd) shows once its ad has loaded: it takes the ad card's identity
 * (analytics id, weight, context, bus, analytics); a subclass picks its layout and binds the ad.
 */
public abstract class AbstractAdCard extends AbstractCard {

    protected final transient CardNativeAd mParent;
    protected final transient NativeAdData mNativeAdData;

    protected AbstractAdCard(CardNativeAd parent, NativeAdData nativeAdData) {
        mParent = parent;
        mNativeAdData = nativeAdData;
        mAnalyticsId = parent.getAnalyticsId();
        mWeight = parent.getWeight();
        mContext = parent.context();
        mBus = parent.bus();
        mAnalytics = parent.getAnalytics();
        mIsLoaded = true;
    }

    public void setLayout(int layout) {
        mLayout = layout;
    }

    /**
     * Whether the card shows the ad's media (cover image or video).
     */
    public abstract boolean isShowMedia();

    @Override
    public boolean load(ContentLoader contentLoader, Card baseCard, OnCollectCardVariableListener cardElementListener) {
        return true;
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        return true;
    }
}
