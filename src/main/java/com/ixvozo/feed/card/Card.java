/*
 * Contract between a feed card and the adapter: building and binding its row, plus its data,
 * visibility, view type and native-ad flag.
 */
package com.ixvozo.feed.card;

import android.content.Context;
import android.view.ViewGroup;

import com.ixvozo.feed.cards.FeedCard;

import java.io.Serializable;

public interface Card extends Serializable {
    FeedCardViewHolder createViewHolder(ViewGroup parent);
    void bindViewHolder(FeedCardViewHolder holder);
    FeedCard getData();

    boolean shouldShow(Context context);

    int getLayoutId();

    int getViewType();

    boolean isNativeAd();
}
