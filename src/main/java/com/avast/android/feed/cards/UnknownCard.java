/*
 * Card for a type this code does not handle. It always reports itself unknown, never loads, has no
 * layout, view holder class or weight, and draws nothing.
 */
package com.avast.android.feed.cards;

import android.app.Activity;

import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;
import com.avast.android.feed.internal.ContentLoader;

public class UnknownCard extends AbstractCard {
    @Override
    public boolean isUnknown() {
        return true;
    }

    @Override
    public boolean load(ContentLoader contentLoader, Card baseCard, OnCollectCardVariableListener cardElementListener) {
        // Returns false without touching the loader or the card's state.
        return false;
    }

    @Override
    public void onDetermineLayout() {
    }

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return null;
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean showDetailedContent, Activity activity) {
    }

    @Override
    public int getWeight() {
        return 0;
    }
}
