package com.obvivik.widget;

import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.networksecurity.NetworkHelpers;

import dagger.Lazy;

/**
 * Sets the network scan button's own fields (WidgetNetworkScanReceiver); WidgetBaseMembersInjector sets the base's.
 */
public final class WidgetNetworkScanReceiverMembersInjector {

    private WidgetNetworkScanReceiverMembersInjector() {
    }

    public static void injectFeed(WidgetNetworkScanReceiver instance, Lazy<Feed> feed) {
        instance.mResultsFeed = feed;
    }

    public static void injectFeedIdResolver(WidgetNetworkScanReceiver instance, Lazy<FeedIdResolver> feedIdResolver) {
        instance.mResultsFeedIdResolver = feedIdResolver;
    }

    public static void injectFeedResultsFlowFactory(WidgetNetworkScanReceiver instance, Lazy<FeedResultsFlowFactory> feedResultsFlowFactory) {
        instance.mFeedResultsFlowFactory = feedResultsFlowFactory;
    }

    public static void injectNetworkHelper(WidgetNetworkScanReceiver instance, NetworkHelpers networkHelper) {
        instance.mNetworkHelper = networkHelper;
    }
}
