package com.obvivik.widget;

import android.content.Context;
import android.content.Intent;

import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.taskkiller.TaskKillerService;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The widget's task killer button: loads the job's results feed, then runs the task killer (results feed
 * flow "taskkiller"): TaskKillerService stops the running apps and shows what it freed in its finished
 * dialog. Origin 3 is the widget's origin.
 */
public class WidgetTaskKillerReceiver extends WidgetBase {

    private static final int ORIGIN_FEATURE = 9;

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
        TaskKillerService.start(context, ORIGIN_WIDGET);
    }
}
