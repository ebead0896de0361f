/*
 * Makes FeedLoaderAdapters (a header view followed by the feed of one place) for the screens.
 */
package com.avast.android.mobilesecurity.feed;

import android.arch.lifecycle.Lifecycle;
import android.view.View;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FeedAdapterFactory {

    private final Provider<FeedLoaderFactory> feedLoaderFactoryProvider;

    @Inject
    public FeedAdapterFactory(Provider<FeedLoaderFactory> feedLoaderFactoryProvider) {
        this.feedLoaderFactoryProvider = feedLoaderFactoryProvider;
    }

    public FeedLoaderAdapter create(View headerView, Lifecycle lifeCycle, int feedPosition) {
        return new FeedLoaderAdapter(headerView, lifeCycle, feedPosition, feedLoaderFactoryProvider.get());
    }
}
