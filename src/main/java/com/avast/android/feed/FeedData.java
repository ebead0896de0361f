package com.avast.android.feed;

import android.app.Activity;

import com.avast.android.feed.cards.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of one loaded feed that may be shown now (their conditions hold), in feed order.
 */
public class FeedData {

    private final String feedId;
    private final List<Card> cards;

    FeedData(String feedId, List<Card> cards) {
        this.feedId = feedId;
        this.cards = new ArrayList<>(cards);
    }

    public FeedCardRecyclerAdapter createAdapter(Activity activity) {
        return new FeedCardRecyclerAdapter(activity, feedId, cards);
    }
}
