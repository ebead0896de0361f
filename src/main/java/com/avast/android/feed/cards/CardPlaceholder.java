/*
 * JSON card that fills a slot with nothing to show. It has no layout or view holder class, and
 * does nothing when asked to lay out or fill a view.
 */
package com.avast.android.feed.cards;

import android.app.Activity;

/**
 * A placeholder card with no layout and no content.
 */
public class CardPlaceholder extends AbstractJsonCard {

    @Override
    public int getLayout() {
        //placeholders have no layout
        return 0;
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return null;
    }

    @Override
    public void onDetermineLayout() {

    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, Activity activity) {

    }

    @Override
    public boolean isPlaceholder() {
        return true;
    }

    @Override
    public boolean isLoaded() {
        // Always false, even after load() succeeds, because this override ignores mIsLoaded.
        return false;
    }
}
