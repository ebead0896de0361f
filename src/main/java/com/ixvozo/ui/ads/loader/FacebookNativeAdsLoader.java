/*
 * Loads Facebook native ads one request at a time until the requested count is reached, collecting
 * the wrapped ads in a synchronized list. Each load callback lowers the remaining count and calls
 * loadAds again, which either reports onLoaded or makes the next request. The inherited finished
 * flag is set on completion, error or timeout, and once set, later load and error callbacks are
 * ignored. setListener must be called before loadAds, which otherwise only logs.
 */
package com.ixvozo.ui.ads.loader;

import android.content.Context;

import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.ui.ads.FacebookNativeAd;
import com.ixvozo.ui.ads.NativeAdWrapper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FacebookNativeAdsLoader extends TimeoutAdLoader {

    /**
     * These are copied onto every wrapped ad, so each loaded ad starts with the caller's viewed
     * and clicked state.
     */
    private boolean viewed = false;
    private boolean clicked = false;

    private AdLoadListener listener;
    private Context context;
    private String placementId;
    /**
     * Lowered once per onAdLoaded call; volatile makes the latest value visible to whichever
     * thread runs the next callback.
     */
    private volatile int remainingCount;

    private List<NativeAdWrapper> ads;

    public FacebookNativeAdsLoader(Context context, String placementId, int adCount, boolean viewed, boolean clicked) {
        this.context = context;
        this.placementId = placementId;
        this.remainingCount = adCount;
        this.viewed = viewed;
        this.clicked = clicked;
        this.ads = Collections.synchronizedList(new ArrayList<NativeAdWrapper>());
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public int getLoadedCount() {
        return ads != null ? ads.size() : 0;
    }

    public List<NativeAdWrapper> getAds() {
        return ads;
    }

    public void loadAds() {
        if (listener == null) {
            Logger.error("AvgNativeAdsCache - Listener is null, not doing anything!");
        } else if (remainingCount <= 0 && getLoadedCount() > 0) {
            finished = true;
            if (listener != null)
                listener.onLoaded();
        } else {
            // Each request uses a new NativeAd, and all of them share the single adListener.
            NativeAd manager = new NativeAd(context, placementId);
            manager.setAdListener(adListener);
            scheduleTimeout();
            manager.loadAd(NativeAd.MediaCacheFlag.ALL);
        }
    }

    private NativeAdListener adListener = new NativeAdListener() {
        @Override public void onError(Ad ad, AdError adError) {
            if (finished)
                return;
            finished = true;
            // A partial result counts as success: with 1 of 3 ads loaded, an error still reports
            // onLoaded and the caller reads getAds().
            if (getLoadedCount() > 0) {
                Logger.log("AvgNativeAdsCache - Got error but container has already loaded some ads, returning what we have");
                if (listener != null)
                    listener.onLoaded();
            } else {
                Logger.error("Got error loading for placement = " + placementId);
                if (listener != null)
                    listener.onError(adError.getErrorMessage());
            }
        }

        @Override public void onAdLoaded(Ad loadedAd) {
            if (finished)
                return;
            // A loaded object that is not a NativeAd is not wrapped, but it still uses up one of
            // the remaining slots.
            if (loadedAd instanceof NativeAd) {
                FacebookNativeAd ad = new FacebookNativeAd((NativeAd) loadedAd);
                ad.setClicked(clicked);
                ad.setViewed(viewed);

                ads.add(ad);
            }
            remainingCount--;
            loadAds();
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
        }
    };

    @Override protected long getTimeoutMillis() {
        return 30 * 1000;
    }

    /**
     * Setting finished makes later load and error callbacks return early; ads collected so far are
     * not reported through onLoaded.
     */
    @Override protected void onTimeout() {
        finished = true;
        if (listener != null)
            listener.onError("ERROR_ADS_TIMEOUT_REACHED");
    }
}
