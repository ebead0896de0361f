package com.obvivik.widget;

import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;

import dagger.Lazy;

/**
 * Sets the cleanup button's own fields (WidgetCleanupReceiver); WidgetBaseMembersInjector sets the base's.
 */
public final class WidgetCleanupReceiverMembersInjector {

    private WidgetCleanupReceiverMembersInjector() {
    }

    public static void injectFeed(WidgetCleanupReceiver instance, Lazy<Feed> feed) {
        instance.mResultsFeed = feed;
    }

    public static void injectFeedIdResolver(WidgetCleanupReceiver instance, Lazy<FeedIdResolver> feedIdResolver) {
        instance.mResultsFeedIdResolver = feedIdResolver;
    }

    public static void injectFeedResultsFlowFactory(WidgetCleanupReceiver instance, Lazy<FeedResultsFlowFactory> feedResultsFlowFactory) {
        instance.mFeedResultsFlowFactory = feedResultsFlowFactory;
    }
}
