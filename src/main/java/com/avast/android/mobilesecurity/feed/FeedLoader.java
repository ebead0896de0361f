/*
 * Loads the feed of one place (the feed position FeedIdResolver turns into a feed id) for a
 * screen: a feed still fresh is handed over at once, otherwise it is loaded first. The listener
 * gets the card adapter, then onFeedLoaded; a failed load hands over no adapter (null).
 */
package com.avast.android.mobilesecurity.feed;

import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.FeedData;
import com.avast.android.feed.FeedListener;
import com.avast.android.feed.OnFeedStatusChangedListener;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.obvivik.tablet.billing.FeatureTags;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@AutoFactory
public class FeedLoader implements OnFeedStatusChangedListener {

    public interface Listener {

        void onAdapterLoaded(FeedCardRecyclerAdapter adapter);

        void onFeedLoaded();
    }

    private final Listener listener;
    private final int feedPosition;
    private final Feed feed;
    private final FeedIdResolver feedIdResolver;
    private final List<FeedListener> feedListeners = new CopyOnWriteArrayList<>();
    private String feedId;

    public FeedLoader(Listener listener, int feedPosition, @Provided Feed feed, @Provided FeedIdResolver feedIdResolver) {
        this.listener = listener;
        this.feedPosition = feedPosition;
        this.feed = feed;
        this.feedIdResolver = feedIdResolver;
    }

    public void addFeedListener(FeedListener feedListener) {
        if (!feedListeners.contains(feedListener)) {
            feedListeners.add(feedListener);
        }
    }

    public void removeFeedListener(FeedListener feedListener) {
        feedListeners.remove(feedListener);
    }

    public void load() {
        feedId = feedIdResolver.getFeedId(feedPosition);
        if (feed.isAvailable(feedId)) {
            deliver();
            return;
        }
        feed.addOnFeedStatusChangeListener(this);
        feed.load(feedId);
    }

    private void deliver() {
        FeedData feedData;
        try {
            feedData = feed.getFeedData(feedId, null);
        } catch (IllegalStateException e) {
            FeatureTags.feedLoader.debug("[FeedLoader]: feed " + feedId + " not available: " + e.getMessage());
            listener.onAdapterLoaded(null);
            return;
        }
        listener.onAdapterLoaded(feedData.createAdapter(null));
        listener.onFeedLoaded();
        for (FeedListener feedListener : feedListeners) {
            if (feedListener.accepts(feedId)) {
                feedListener.onFeedLoaded(feedId);
            }
        }
    }

    @Override
    public void onParseFinished(String feedId) {
    }

    @Override
    public void onLoadFinished(String feedId, boolean newDataLoaded) {
        if (feedId != null && feedId.equals(this.feedId)) {
            feed.removeOnFeedStatusChangeListener(this);
            deliver();
        }
    }

    @Override
    public void onNativeAdsLoaded(String feedId) {
    }

    @Override
    public void onNativeAdsCacheRefreshed() {
    }

    @Override
    public void onLoadFailed(String feedId) {
        if (feedId != null && feedId.equals(this.feedId)) {
            feed.removeOnFeedStatusChangeListener(this);
            listener.onAdapterLoaded(null);
        }
    }

    @Override
    public void onQueryMediatorFailed(String mediationSource, String errorMessage) {
    }
}
