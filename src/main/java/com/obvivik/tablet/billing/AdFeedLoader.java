/*
 * Loads an ad feed for one placement and hands out its card adapter, unless the user is licensed
 * or in a trial on an ad-free trial build. load() resolves the placement and starts a feed load
 * when none has succeeded or the feed needs a reload, keeping one FeedLoadListener registered at a
 * time. getFeedAdapter() returns the adapter at once when data is ready. Otherwise it returns null
 * and keeps an AdFeedListener, and the FeedLoadListener later delivers the adapter through the
 * callback once loading succeeds. feedPlacement, feedLoaded and adapterListener are the state
 * these pieces share.
 */
package com.obvivik.tablet.billing;

import com.avast.android.feed.Feed;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.mobilesecurity.app.feed.FeedStatusListenerAdapter;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.subscription.LicenseStatus;
import com.avast.android.mobilesecurity.util.BuildFlavor;

import dagger.Lazy;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads the ad feed if necessary and manages the ad feed card adapter.
 */
@Singleton
public class AdFeedLoader {

    private LicenseStatus subscriptionManager;
    /**
     * Lazy, so the Feed is only obtained once ads are actually needed.
     */
    private Lazy<Feed> feedLazy;
    private FeedIdResolver feedRepository;

    /**
     * Set only by a successful load of the current placement; together with needsReload it lets
     * load() skip redundant loads.
     */
    private boolean feedLoaded;
    private String feedPlacement;
    private FeedLoadListener feedListener;

    /**
     * Non-null while a getFeedAdapter caller waits for an adapter; cleared by release() and when
     * the feed reports ads loaded for the placement.
     */
    private AdFeedListener adapterListener;

    @Inject
    AdFeedLoader(LicenseStatus subscriptionManager,
                 Lazy<Feed> feedLazy,
                 FeedIdResolver systemAppsController) {
        this.subscriptionManager = subscriptionManager;
        this.feedLazy = feedLazy;
        this.feedRepository = systemAppsController;
    }

    public void load() {
        if (shouldSkipAds()) {
            return;
        }

        // Resolved on every load, so both listeners compare incoming placements against the latest
        // id.
        feedPlacement = feedRepository.getFeedId(8);

        if (feedLoaded && !feedLazy.get().needsReload(feedPlacement, null)) {
            FeatureTags.appLock.b("Ads: Not necessary to load Ad.");
            return;
        }

        FeatureTags.appLock.b("Ads: Load feed.");
        Feed feed = feedLazy.get();
        // A pending listener is reused, so repeated load() calls during one load don't stack
        // listeners; a finished or failed one is replaced with a fresh registration.
        if (feedListener == null || !feedListener.isPending()) {
            feedListener = new FeedLoadListener();
            feed.addOnFeedStatusChangeListener(feedListener);
        }

        feed.load(feedPlacement);
    }

    public void release() {
        if (feedListener != null) {
            // Unregisters from the feed so this singleton stops receiving status updates after
            // release.
            feedLazy.get().removeOnFeedStatusChangeListener(feedListener);
            feedListener = null;
        }

        if (adapterListener != null) {
            adapterListener = null;
        }
    }

    public FeedCardRecyclerAdapter getFeedAdapter(AdFeedCallback callback) {
        try {
            if (shouldSkipAds()) {
                FeatureTags.appLock.b("Ads: Feed not needed.");
                return null;
            }

            Feed feed = feedLazy.get();

            // Created before the reload check so that, if data isn't ready yet, the
            // FeedLoadListener can later hand the adapter to this callback.
            adapterListener = new AdFeedListener(feedPlacement, callback, this);
            boolean needsReload = feed.needsReload(feedPlacement, null);

            if (needsReload) {
                FeatureTags.appLock.b("Ads: Feed needs reload.");
                // The caller gets null now; the adapter arrives through onAdapterReady when the
                // load started in the finally block succeeds.
                return null;
            }

            return feed.getFeedData(feedPlacement, null, adapterListener).createAdapter(null);
        } finally {
            // Runs on every path, including both early returns, so asking for an adapter always
            // also refreshes the feed when needed.
            load();
        }

    }

    private static class AdFeedListener implements com.avast.android.feed.FeedListener {

        private final String feedPlacement;
        /**
         * Weak references keep the feed's listener from holding the caller or the loader alive.
         */
        private final WeakReference<AdFeedCallback> callbackRef;
        private final WeakReference<AdFeedLoader> adLoaderRef;

        AdFeedListener(String feedPlacement, AdFeedCallback callback, AdFeedLoader adLoader) {
            this.feedPlacement = feedPlacement;
            this.callbackRef = new WeakReference<>(callback);
            this.adLoaderRef = new WeakReference<>(adLoader);
        }

        @Override
        public boolean accepts(String feedId) {
            return feedPlacement.equals(feedId);
        }

        @Override
        public void onFeedLoaded(String placement) {
            // Events for any other placement are ignored.
            if (placement.equals(feedPlacement)) {
                AdFeedCallback callback = callbackRef.get();
                if (callback != null) {
                    callback.onAdsLoaded();
                }

                AdFeedLoader adFeedLoader = adLoaderRef.get();
                if (adFeedLoader != null) {
                    // Drops the waiting listener so a later load completion doesn't deliver a
                    // second adapter.
                    adFeedLoader.resetAdapter();
                }
            }
        }

        @Override
        public void onFeedUpdated(String placement) {
        }

        @Override
        public void onFeedRemoved(String placement) {
        }

        void deliverAdapter(FeedCardRecyclerAdapter adapter) {
            AdFeedCallback callback = callbackRef.get();
            if (callback != null) {
                callback.onAdapterReady(adapter);
            }
        }
    }

    void resetAdapter() {
        adapterListener = null;

    }

    private class FeedLoadListener extends FeedStatusListenerAdapter {
        private boolean loadPending = true;

        @Override
        public void onLoadFinished(String placement, boolean errorOccurred) {
            // Acts once per listener and only for the current placement; an error leaves
            // feedLoaded unchanged.
            if (placement.equals(feedPlacement) && !errorOccurred && loadPending) {
                feedLazy.get().removeOnFeedStatusChangeListener(this);

                loadPending = false;
                feedLoaded = true;

                if ((adapterListener != null)) {
                    // Builds the adapter with the same listener that was waiting and passes it
                    // straight to that caller's callback.
                    adapterListener.deliverAdapter(feedLazy.get().getFeedData(feedPlacement, null, adapterListener).createAdapter(null));
                }
            }
        }

        @Override
        public void onLoadFailed(String placement) {
            if (placement.equals(feedPlacement)) {
                FeatureTags.feed.d("Ads: Failed to load feed: " + placement);
                feedLazy.get().removeOnFeedStatusChangeListener(this);

                // Marks the listener finished so the next load() registers a new one.
                loadPending = false;
            }
        }

        private boolean isPending() {
            return loadPending;
        }

    }

    public interface AdFeedCallback {
        void onAdapterReady(FeedCardRecyclerAdapter adapter);

        void onAdsLoaded();
    }

    private boolean shouldSkipAds() {
        boolean premiumUser = subscriptionManager.isLicensed();
        // && binds tighter than ||: ads are skipped for a licensed user, or for a trial user on an
        // ad-free trial build.
        return premiumUser || subscriptionManager.isInTrial() && BuildFlavor.isAdFreeTrialBuild();
    }
}
