package com.obvivik.tablet.billing;

import com.avast.android.feed.FeedConfig;

/**
 * Hands the feed's cards and conditions the config the feed was initialized with.
 */
public class FeedConfigProvider {

    private final FeedConfig feedConfig;

    public FeedConfigProvider(FeedConfig feedConfig) {
        this.feedConfig = feedConfig;
    }

    public FeedConfig getFeedConfig() {
        return feedConfig;
    }
}
