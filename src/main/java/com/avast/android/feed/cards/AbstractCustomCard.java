package com.avast.android.feed.cards;

import android.app.Activity;

import com.avast.android.feed.Feed;

/**
 * A card the app builds itself (not from the feed) and adds to a feed's cards; it is always loaded,
 * and consuming it is recorded in the feed's consumed-cards list under its analytics id.
 */
public abstract class AbstractCustomCard extends AbstractCard {

    private final Class<? extends FeedItemViewHolder> mViewHolderClass;

    /**
     * Set once the card has been shown.
     */
    protected boolean mShown;

    protected AbstractCustomCard(String analyticsId, Class<? extends FeedItemViewHolder> viewHolderClass, int layout) {
        mAnalyticsId = analyticsId;
        mViewHolderClass = viewHolderClass;
        mLayout = layout;
        mIsLoaded = true;
        if (Feed.getInstance().isInitialized()) {
            mContext = Feed.getInstance().getContext();
        }
    }

    @Override
    public boolean load(com.avast.android.feed.internal.ContentLoader loader, Card baseCard,
                        com.avast.android.feed.cards.variables.OnCollectCardVariableListener cardListener) {
        return true;
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return mViewHolderClass;
    }

    @Override
    public void onDetermineLayout() {
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, Activity activity) {
    }

    @Override
    public void consumeCard() {
        if (Feed.getInstance().isInitialized()) {
            Feed.getInstance().getConsumedCardsManager().consume(mAnalyticsId);
            Feed.getInstance().onCardConsumed(this);
        }
    }

    @Override
    public void trackCardShown() {
        mShown = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
