package com.obvivik.widget;

import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;

import dagger.Lazy;

/**
 * Sets the smart scan button's own fields (WidgetSmartScanReceiver); WidgetBaseMembersInjector sets the base's.
 */
public final class WidgetSmartScanReceiverMembersInjector {

    private WidgetSmartScanReceiverMembersInjector() {
    }

    public static void injectFeed(WidgetSmartScanReceiver instance, Lazy<Feed> feed) {
        instance.mResultsFeed = feed;
    }

    public static void injectFeedIdResolver(WidgetSmartScanReceiver instance, Lazy<FeedIdResolver> feedIdResolver) {
        instance.mResultsFeedIdResolver = feedIdResolver;
    }

    public static void injectFeedResultsFlowFactory(WidgetSmartScanReceiver instance, Lazy<FeedResultsFlowFactory> feedResultsFlowFactory) {
        instance.mFeedResultsFlowFactory = feedResultsFlowFactory;
    }
}
