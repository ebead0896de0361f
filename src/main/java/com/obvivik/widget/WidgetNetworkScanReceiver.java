package com.obvivik.widget;

import android.content.Context;
import android.content.Intent;

import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;
import com.avast.android.networksecurity.NetworkHelpers;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The widget's network scan button: loads the job's results feed, then runs the scan of the connected Wi-
 * Fi (results feed flow "wifiscan"); NetworkSecurityService shows the issues found in its finished dialog.
 * Without a Wi-Fi connection there is nothing to scan (the widget shows the button off then:
 * KeepAliveService's WidgetHelper.setEnabled(3, ...)) and the tap does nothing. Origin 3 is the widget's
 * origin.
 */
public class WidgetNetworkScanReceiver extends WidgetBase {

    private static final int ORIGIN_FEATURE = 1;

    @Inject
    Lazy<Feed> mResultsFeed;

    @Inject
    Lazy<FeedIdResolver> mResultsFeedIdResolver;

    @Inject
    Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory;

    @Inject
    NetworkHelpers mNetworkHelper;

    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected void onWidgetAction(Context context, Intent intent) {
        if (!mNetworkHelper.isWifiConnected()) {
            return;
        }
        String feedId = mResultsFeedIdResolver.get().getFeedId(2);
        mResultsFeed.get().load(feedId, mFeedResultsFlowFactory.get().create(ORIGIN_FEATURE), FeedLoadOptionsFactory.create(ORIGIN_FEATURE));
        preloadPopupFeed();
        NetworkSecurityService.start(context, ORIGIN_WIDGET);
    }
}
