/*
 * Fetches up to a requested number of Flurry native ads for one placement, one request after
 * another, and reports the outcome once through an AdLoadListener. fetchAds starts a request, and
 * each success wraps the ad, decrements remaining and calls fetchAds again. The chain stops when
 * remaining is no longer positive and at least one ad is held; that marks finished and reports
 * onLoaded. A fetch error also ends the chain, and it still reports success if some ads were
 * already collected. The inherited timeout is armed by the first fetch and covers the whole chain;
 * setListener must be called before fetchAds.
 */
package com.ixvozo.ui.ads.loader;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.ads.FlurryNativeAd;
import com.ixvozo.ui.ads.NativeAdWrapper;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlurryAdLoader extends TimeoutAdLoader {
    /**
     * The current request only; a new instance replaces it on every fetch, and onTimeout detaches
     * the listener from whichever one is current.
     */
    private FlurryAdNative nativeAd;
    private Context context;
    private String placementId;
    private AdLoadListener listener;
    /**
     * Ads still wanted; onFetched decrements it once per ad. If it starts at 0 it goes to -1 after
     * the single fetch that an empty list still forces.
     */
    private int remaining;
    /**
     * A synchronizedList, so ads appended from SDK callbacks and reads by the container that
     * copies them do not interleave.
     */
    private List<NativeAdWrapper> fetchedAds;

    public FlurryAdLoader(Context context, String placementId, int remaining) {
        this.context = context;
        this.placementId = placementId;
        this.remaining = remaining;
        fetchedAds = Collections.synchronizedList(new ArrayList<NativeAdWrapper>());
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void fetchAds() {
        // Without a listener nothing is fetched and no callback is ever made, so the caller would
        // wait forever.
        if (listener == null) {
            Logger.error("OnContainerResultListener is null, not doing anything!");
            return;
        }

        // Trace with remaining=2: fetch, remaining 1; fetch, remaining 0 with 2 held, so the else
        // branch reports onLoaded. With remaining=0 and nothing held, one ad is still fetched.
        if (remaining > 0 || getFetchedCount() <= 0) {
            if (placementId == null) {
                Logger.info("Placement id is null, not doing anything!");
                if (listener != null) {
                    listener.onError("ERROR_INVALID_PLACEMENT_NAME");
                }
                return;
            }
            Logger.info(" Fetching ad for placement = " + placementId);
            // Uses the application context rather than the passed one, so the request does not
            // hold the caller's context.
            nativeAd = new FlurryAdNative(context.getApplicationContext(), placementId);
            nativeAd.setListener(flurryListener);
            // Armed before fetchAd so a request that never calls back still ends in onTimeout.
            // Only the first call creates the Handler, because scheduleTimeout checks for null; it
            // uses the calling thread's Looper.
            scheduleTimeout();
            nativeAd.fetchAd();

        } else {
            Logger.info("No more ads to load notifying onAdsLoadedListener that ads has been loaded");
            // Setting finished keeps the pending timeout from reporting an error after success was
            // already reported.
            finished = true;
            if (listener != null) {
                listener.onLoaded();
            }
        }
    }

    private FlurryAdNativeListener flurryListener = new FlurryAdNativeListener() {
        @Override
        public void onFetched(FlurryAdNative flurryAdNative) {
            Logger.trace();

            // Each fetched SDK object gets its own wrapper and is kept, even if a later request
            // fails.
            NativeAdWrapper ad = new FlurryNativeAd(flurryAdNative);
            fetchedAds.add(ad);

            // Decremented before the recursive fetchAds so the next call sees the updated count.
            remaining--;

            // attempt to load another one immediately
            fetchAds();
        }

        @Override
        public void onShowFullscreen(FlurryAdNative flurryAdNative) {
            Logger.trace();
        }

        @Override
        public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
            Logger.trace();
        }

        @Override
        public void onAppExit(FlurryAdNative flurryAdNative) {
            Logger.trace();
        }

        @Override
        public void onClicked(FlurryAdNative flurryAdNative) {
            Logger.trace();
        }

        @Override
        public void onImpressionLogged(FlurryAdNative flurryAdNative) {
            Logger.trace();
        }

        @Override
        public void onExpanded(FlurryAdNative flurryAdNative) {
            Logger.trace();
        }

        @Override
        public void onCollapsed(FlurryAdNative flurryAdNative) {
            Logger.trace();
        }

        @Override
        public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int errorCode) {
            Logger.trace();

            // called if the ad failed to load for any reason;
            // report success if some ads were already fetched, otherwise report the error
            finished = true;
            if (getFetchedCount() > 0) {
                if (listener != null) {
                    listener.onLoaded();
                }
            } else if (listener != null) {
                listener.onError("AvgNativeAdsCache - Got error loading yahoo ads, Error type = " +
                        flurryAdErrorType + ",  ErrorCode=" + errorCode);
            }
        }
    };

    /**
     * Returns 0 while fetchedAds is null; it is set in the constructor, so in practice this is the
     * list size.
     */
    public int getFetchedCount() {
        int count = 0;
        if (fetchedAds != null) {
            count = fetchedAds.size();
        }
        return count;
    }

    /**
     * Returns the live list, not a copy; PlacementContainer copies its contents into its own queue
     * on success.
     */
    public List<NativeAdWrapper> getFetchedAds() {
        return fetchedAds;
    }

    @Override
    protected long getTimeoutMillis() {
        // Thirty seconds for the whole chain of fetches, not per request, since the timer is armed
        // only once.
        return 30000l;
    }

    @Override
    protected void onTimeout() {
        // With no listener nothing is done, because there is no one to report the timeout to.
        if (listener != null) {
            // we need to disable the listener by passing null as empty
            nativeAd.setListener(null);
            listener.onError("ERROR_ADS_TIMEOUT_REACHED");
        }
    }
}
