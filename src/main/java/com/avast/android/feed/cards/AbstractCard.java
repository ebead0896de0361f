package com.avast.android.feed.cards;

import android.content.Context;

import com.avast.android.feed.Feed;
import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.conditions.CardCondition;
import com.avast.android.feed.conditions.PersistentCardCondition;
import com.google.gson.annotations.SerializedName;
import com.obvivik.tablet.billing.AnalyticsParams;
import com.obvivik.tablet.billing.CardAnalytics;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Base of every feed card: identity, weight, conditions and slot as the feed gives them, the
 * loaded/error state, and the consumption of its persistent conditions when the card is used.
 */
public abstract class AbstractCard implements Card, TrackingCard {

    @SerializedName("id")
    protected int mId;

    @SerializedName("analyticsId")
    protected String mAnalyticsId = "";

    @SerializedName("weight")
    protected int mWeight;

    @SerializedName("layout")
    protected transient int mLayout;

    @SerializedName("conditions")
    protected List<CardCondition> mConditions;

    @SerializedName("swipeEnabled")
    protected boolean mSwipeEnabled = true;

    @Inject
    protected transient EventBus mBus;

    @Inject
    protected transient Context mContext;

    protected transient String mError;
    protected transient boolean mIsLoaded;
    protected transient CardAnalytics mAnalytics;
    protected transient int mSlot;

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getAnalyticsId() {
        return mAnalyticsId;
    }

    @Override
    public int getLayout() {
        return mLayout;
    }

    @Override
    public int getWeight() {
        return mWeight;
    }

    @Override
    public String getError() {
        return mError;
    }

    @Override
    public boolean isLoaded() {
        return mIsLoaded;
    }

    /**
     * Number of conditions that do not hold (0: the card may be shown). A late condition is only
     * evaluated when shouldFireAnalytics is true, i.e. when the feed is about to be shown.
     */
    @Override
    public int evaluateConditions(boolean shouldFireAnalytics) {
        int failed = 0;
        if (mConditions != null) {
            for (CardCondition condition : mConditions) {
                if (condition == null || (condition.isLate() && !shouldFireAnalytics)) {
                    continue;
                }
                if (condition instanceof PersistentCardCondition) {
                    ((PersistentCardCondition) condition).read(mAnalyticsId);
                }
                if (!condition.evaluate(mAnalyticsId)) {
                    failed++;
                }
            }
        }
        return failed;
    }

    @Override
    public boolean hasCondition() {
        return mConditions != null && !mConditions.isEmpty();
    }

    @Override
    public boolean hasAction() {
        return false;
    }

    @Override
    public CardAction getAction() {
        return null;
    }

    @Override
    public boolean isUnknown() {
        return false;
    }

    @Override
    public boolean isPlaceholder() {
        return false;
    }

    @Override
    public List<CardCondition> getConditions() {
        return mConditions != null ? mConditions : new ArrayList<CardCondition>();
    }

    @Override
    public void setAnalytics(CardAnalytics cardAnalytics) {
        mAnalytics = cardAnalytics;
    }

    @Override
    public CardAnalytics getAnalytics() {
        if (mAnalytics == null) {
            mAnalytics = CardAnalytics.builder().setParams(AnalyticsParams.builder().id(mAnalyticsId).build()).build();
        }
        return mAnalytics;
    }

    @Override
    public String getAdNetworkUsed() {
        return null;
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isNativeAdvertisementCard() {
        return false;
    }

    @Override
    public boolean isBannerCard() {
        return false;
    }

    /**
     * Where the card's ad shows (banner cards); null for cards without an ad.
     */
    public String getInAppPlacement() {
        return null;
    }

    @Override
    public boolean isVisual() {
        return true;
    }

    @Override
    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    @Override
    public void setSlot(int slot) {
        mSlot = slot;
    }

    @Override
    public int getSlot() {
        return mSlot;
    }

    @Override
    public int getViewTypeCode() {
        return getClass().getName().hashCode() ^ getLayout();
    }

    /**
     * Counts one use against each persistent condition (shown N times, consumed) and stores it;
     * a card whose condition is used up leaves the feed.
     */
    public void consumeCard() {
        boolean gone = false;
        for (CardCondition condition : getConditions()) {
            if (condition instanceof PersistentCardCondition) {
                PersistentCardCondition persistent = (PersistentCardCondition) condition;
                persistent.read(mAnalyticsId);
                gone |= persistent.consume();
                persistent.write(mAnalyticsId);
            }
        }
        if (gone && Feed.getInstance().isInitialized()) {
            Feed.getInstance().onCardConsumed(this);
        }
    }

    @Override
    public void trackCardLoaded() {
    }

    @Override
    public void trackCardShown() {
    }

    @Override
    public void trackActionCalled(String actionTag, Long actionTime) {
    }

    @Override
    public void trackCardLoadFailed() {
    }
}
