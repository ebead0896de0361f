/*
 * Host callbacks for content size and list changes, intent handling, and the paused state that
 * cards check.
 */
package com.ixvozo.feed.card;

import android.content.Intent;

import com.ixvozo.feed.cards.FeedCard;

import java.util.List;

public interface FeedListener {
    void onContentChanged(List<FeedCard> feedItems);

    void onContentSizeChanged(int numberOfCards);
    void handleIntent(Intent intent);

    boolean isPaused();

}
