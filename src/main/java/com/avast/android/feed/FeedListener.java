package com.avast.android.feed;

/**
 * Told when the data of a feed it accepts is loaded, updated (e.g. a card consumed) or removed.
 */
public interface FeedListener {

    boolean accepts(String feedId);

    void onFeedLoaded(String feedId);

    void onFeedUpdated(String feedId);

    void onFeedRemoved(String feedId);
}
