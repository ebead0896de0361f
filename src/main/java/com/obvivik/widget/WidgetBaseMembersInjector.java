package com.obvivik.widget;

import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;

/**
 * Sets the fields every widget button has (WidgetBase): the feed and the feed ids.
 */
public final class WidgetBaseMembersInjector {

    private WidgetBaseMembersInjector() {
    }

    public static void injectFeed(WidgetBase instance, Feed feed) {
        instance.mFeed = feed;
    }

    public static void injectFeedIdResolver(WidgetBase instance, FeedIdResolver feedIdResolver) {
        instance.mFeedIdResolver = feedIdResolver;
    }
}
