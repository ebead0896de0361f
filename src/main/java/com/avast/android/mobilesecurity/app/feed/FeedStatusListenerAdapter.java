package com.avast.android.mobilesecurity.app.feed;

import com.avast.android.feed.OnFeedStatusChangedListener;

/**
 * A feed status listener that ignores every status; subclasses override the ones they need.
 */
public abstract class FeedStatusListenerAdapter implements OnFeedStatusChangedListener {

    @Override
    public void onLoadFinished(String feedId, boolean fromCache) {
    }

    @Override
    public void onLoadFailed(String feedId) {
    }

    @Override
    public void onParseFinished(String feedId) {
    }

    @Override
    public void onQueryMediatorFailed(String feedId, String reason) {
    }

    @Override
    public void onNativeAdsCacheRefreshed() {
    }

    @Override
    public void onNativeAdsLoaded(String feedId) {
    }
}
