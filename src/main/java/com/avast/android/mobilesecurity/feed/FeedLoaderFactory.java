/*
 * Makes FeedLoaders for the screens: the listener and feed position come from the caller, the
 * feed library and the feed id resolver from the graph.
 */
package com.avast.android.mobilesecurity.feed;

import com.avast.android.feed.Feed;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FeedLoaderFactory {

    private final Provider<Feed> feedProvider;
    private final Provider<FeedIdResolver> feedIdResolverProvider;

    @Inject
    public FeedLoaderFactory(Provider<Feed> feedProvider, Provider<FeedIdResolver> feedIdResolverProvider) {
        this.feedProvider = feedProvider;
        this.feedIdResolverProvider = feedIdResolverProvider;
    }

    public FeedLoader create(FeedLoader.Listener listener, int feedPosition) {
        return new FeedLoader(listener, feedPosition, feedProvider.get(), feedIdResolverProvider.get());
    }
}
