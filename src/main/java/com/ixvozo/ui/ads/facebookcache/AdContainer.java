/*
 * Holds the fetched NativeAd objects for one screen as a first-in, first-out queue and tops it up
 * through a NativeAdsManager request. fetchAds asks only for the shortfall and marks the container
 * loading until the manager calls back. On success the callback appends the ads and reports to the
 * cache's listener while holding the owner's lock. Readers remove ads with pollAd, so the count
 * drops as ads are used.
 */
package com.ixvozo.ui.ads.facebookcache;

import android.content.Context;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.ads.facebooknative.AdClickContext;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.util.LinkedList;

public class AdContainer implements AdSource {

    /**
     * The callbacks below lock this object's monitor; AdCache passes itself, so results run one at
     * a time with its synchronized methods.
     */
    private Object owner; //We use AdCache as our owner
    /**
     * Set just before loadAds and cleared in both manager callbacks; AdCache reads it to avoid
     * starting a second fetch.
     */
    private volatile boolean loading = false;
    private LinkedList<NativeAd> ads = new LinkedList<NativeAd>();

    public AdContainer(Object owner) {
        this.owner = owner;
    }

    @Override
    public synchronized NativeAd pollAd() {
        if (ads != null && ads.size() > 0) {
            /**
             * Pop will remove first element and return it
             * This can be thought as thread safe simple queue with fifo
             */
            return ads.pop();
        } else {
            return null;
        }
    }


    @Override
    public synchronized int getCount() {
        return ads == null ? 0 : ads.size();
    }

    /**
     * Example: the info asks for 3 ads and the queue holds 1, so the manager requests 2. With 3 or
     * more queued, the listener is called synchronously and no request is made.
     */
    protected void fetchAds(Context ctx, final AvgNativeAdInformation info, final AdCache.CacheListener listener) {
        if (ads.size() >= info.getAdCount()) {
            listener.onLoaded(info.getScreenName(), AdContainer.this);
        } else {
            int requiredAds = info.getAdCount() - ads.size();
            final long startTime = System.currentTimeMillis();
            // Any activity the SDK starts through this context goes through
            // AdClickContext.startActivity.
            AdClickContext localContext = new AdClickContext(ctx);
            final NativeAdsManager manager = new NativeAdsManager(localContext, info.getPlacementId(), requiredAds);
            manager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    synchronized (owner) {
                        loading = false;
                        // The count added is what the manager reports as unique, which can be
                        // fewer than requested.
                        int count = manager.getUniqueNativeAdCount();
                        Logger.logWithTag("AvgNativeAdsCache", "Got " + count + " Ads for screen " + info.getScreenName() + " after " + (System.currentTimeMillis() - startTime) + " ms");

                        for (int i = 0; i < count; i++) {
                            NativeAd nativeAd = manager.nextNativeAd();
                            synchronized (AdContainer.this) {
                                ads.add(nativeAd);
                            }
                        }

                        listener.onLoaded(info.getScreenName(), AdContainer.this);
                    }
                }

                @Override
                public void onAdError(com.facebook.ads.AdError cError) {

                    synchronized (owner) {

                        loading = false;
                        listener.onError(info.getScreenName(), cError.getErrorMessage());

                        Logger.error("AvgNativeAdsCache - Problem loading ads for: " + info.getScreenName() + ", Error=" + cError.getErrorMessage());
                    }
                }
            });

            loading = true;
            manager.loadAds(NativeAd.MediaCacheFlag.ALL);
        }
    }

    protected boolean isLoading() {
        return loading;
    }
}
