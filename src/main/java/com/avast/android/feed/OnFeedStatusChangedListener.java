package com.avast.android.feed;

/**
 * Status of feed loads, called on the main thread for every feed: listeners check the feed id.
 */
public interface OnFeedStatusChangedListener {

    /**
     * @param fromCache true when the feed was answered from what was already loaded
     */
    void onLoadFinished(String feedId, boolean fromCache);

    void onLoadFailed(String feedId);

    void onParseFinished(String feedId);

    void onQueryMediatorFailed(String feedId, String reason);

    void onNativeAdsCacheRefreshed();

    void onNativeAdsLoaded(String feedId);
}
