/*
 * Makes FeedProgressAdHelpers for the progress screens (scan, cleanup, network scan, speed check,
 * task killer): the lifecycle, callback, view, feed position and delay come from the caller.
 */
package com.avast.android.mobilesecurity.feed;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.avast.android.dagger.Application;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FeedProgressAdHelperFactory {

    private final Provider<Context> contextProvider;
    private final Provider<FeedLoaderFactory> feedLoaderFactoryProvider;

    @Inject
    public FeedProgressAdHelperFactory(@Application Provider<Context> contextProvider,
                                       Provider<FeedLoaderFactory> feedLoaderFactoryProvider) {
        this.contextProvider = contextProvider;
        this.feedLoaderFactoryProvider = feedLoaderFactoryProvider;
    }

    public FeedProgressAdHelper create(Lifecycle lifeCycle, FeedProgressAdHelper.Callback callback,
                                       RecyclerView recyclerView, int feedPosition,
                                       FeedProgressAdHelper.Delay showAdDelay) {
        return new FeedProgressAdHelper(lifeCycle, callback, recyclerView, feedPosition, showAdDelay,
                contextProvider.get(), feedLoaderFactoryProvider.get());
    }
}
