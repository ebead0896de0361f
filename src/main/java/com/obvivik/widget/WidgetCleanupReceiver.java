package com.obvivik.widget;

import android.content.Context;
import android.content.Intent;

import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.cleanup.CleanupScanService;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The widget's cleanup button: loads the job's results feed, then runs the junk scan (results feed flow
 * "safe_clean"); CleanupScanService shows the junk found in its finished dialog when the app is in the
 * background. Origin 3 is the widget's origin.
 */
public class WidgetCleanupReceiver extends WidgetBase {

    private static final int ORIGIN_FEATURE = 17;

    @Inject
    Lazy<Feed> mResultsFeed;

    @Inject
    Lazy<FeedIdResolver> mResultsFeedIdResolver;

    @Inject
    Lazy<FeedResultsFlowFactory> mFeedResultsFlowFactory;

    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected void onWidgetAction(Context context, Intent intent) {
        String feedId = mResultsFeedIdResolver.get().getFeedId(2);
        mResultsFeed.get().load(feedId, mFeedResultsFlowFactory.get().create(ORIGIN_FEATURE), FeedLoadOptionsFactory.create(ORIGIN_FEATURE));
        preloadPopupFeed();
        CleanupScanService.startScan(context, ORIGIN_WIDGET);
    }
}
