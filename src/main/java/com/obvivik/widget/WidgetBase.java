package com.obvivik.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;

import javax.inject.Inject;

/**
 * Base of program A's home-screen widget buttons (the Widget*Receiver broadcasts a button sends):
 * on a tap the receiver takes its fields from program A's graph (its typed injector), then does its
 * button's job. The job's results popup (the finished dialogs: feed 10) gets its feed loaded ahead.
 */
public abstract class WidgetBase extends BroadcastReceiver {

    /** The origin a job started from the widget carries (its finished dialog is shown for it). */
    protected static final int ORIGIN_WIDGET = 3;

    /** The finished dialogs' feed (AbstractFinishedDialogActivity loads it when shown). */
    private static final int FEED_POPUP = 10;

    @Inject
    Feed mFeed;

    @Inject
    FeedIdResolver mFeedIdResolver;

    @Override
    public void onReceive(Context context, Intent intent) {
        injectDependencies(MobileSecurityApplication.get(context).getComponent());
        onWidgetAction(context, intent);
    }

    /** component.inject(this) under the receiver's own type. */
    protected abstract void injectDependencies(AppComponent component);

    /** The button's job. */
    protected abstract void onWidgetAction(Context context, Intent intent);

    /** Loads the results popup's feed unless it is loaded and fresh. */
    protected void preloadPopupFeed() {
        String feedId = mFeedIdResolver.getFeedId(FEED_POPUP);
        if (mFeed.needsReload(feedId, null)) {
            mFeed.load(feedId);
        }
    }
}
