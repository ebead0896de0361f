package com.obvivik.widget;

import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;

import dagger.Lazy;

/**
 * Sets the task killer button's own fields (WidgetTaskKillerReceiver); WidgetBaseMembersInjector sets the base's.
 */
public final class WidgetTaskKillerReceiverMembersInjector {

    private WidgetTaskKillerReceiverMembersInjector() {
    }

    public static void injectFeed(WidgetTaskKillerReceiver instance, Lazy<Feed> feed) {
        instance.mResultsFeed = feed;
    }

    public static void injectFeedIdResolver(WidgetTaskKillerReceiver instance, Lazy<FeedIdResolver> feedIdResolver) {
        instance.mResultsFeedIdResolver = feedIdResolver;
    }

    public static void injectFeedResultsFlowFactory(WidgetTaskKillerReceiver instance, Lazy<FeedResultsFlowFactory> feedResultsFlowFactory) {
        instance.mFeedResultsFlowFactory = feedResultsFlowFactory;
    }
}
