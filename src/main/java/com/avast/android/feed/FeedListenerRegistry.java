package com.avast.android.feed;

public interface FeedListenerRegistry {

    void addListener(FeedListener listener);

    void removeListener(FeedListener listener);

    void notifyFeedLoaded(String feedId);

    void notifyFeedUpdated(String feedId);

    void notifyFeedRemoved(String feedId);
}
