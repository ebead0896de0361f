package com.avast.android.mobilesecurity.app.feed;

import com.avast.android.feed.FeedListener;

/**
 * A feed data listener that accepts every feed and ignores every change; subclasses override the
 * ones they need.
 */
public abstract class FeedDataListenerAdapter implements FeedListener {

    @Override
    public boolean accepts(String feedId) {
        return true;
    }

    @Override
    public void onFeedLoaded(String feedId) {
    }

    @Override
    public void onFeedUpdated(String feedId) {
    }

    @Override
    public void onFeedRemoved(String feedId) {
    }
}
