package com.avast.android.feed.nativead;

import android.content.Context;

import com.avast.android.feed.AdCache;
import com.avast.android.feed.AdUnit;
import com.avast.android.feed.events.NativeAdErrorEvent;
import com.avast.android.feed.events.NativeAdLoadedEvent;
import com.obvivik.tablet.billing.AppLogger;
import com.obvivik.tablet.billing.CardAnalytics;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the native ad of one ad unit from its ad network. The network's listener posts the loaded
 * ad (kept in the AdCache under the unit's cache key) or reports the failure, then finishes the
 * download; the feed learns of both on its bus.
 */
public abstract class AbstractAdDownloader {

    protected final Context mContext;
    protected final EventBus mBus;
    protected final AdUnit mAdUnit;
    protected CardAnalytics mAnalytics;
    protected String mErrorMessage;

    protected AbstractAdDownloader(Context context, EventBus bus, AdUnit adUnit) {
        mContext = context;
        mBus = bus;
        mAdUnit = adUnit;
        mAnalytics = adUnit.getAnalytics();
    }

    /**
     * Starts loading; returns at once, the outcome arrives through the network's listener.
     */
    public void download() {
        if (!AdCache.getInstance().startLoading(mAdUnit.getCacheKey())) {
            return;
        }
        try {
            load(mAdUnit.getNetworkConfig());
        } catch (RuntimeException e) {
            mErrorMessage = e.getMessage();
            reportAdFailed(mErrorMessage, mAdUnit.getCacheKey(), mAnalytics);
            finish();
        }
    }

    protected abstract void load(NativeAdNetworkConfig config);

    /**
     * A loaded ad's event keeps its ad in the cache before it goes on the bus.
     */
    public void postEvent(Object event) {
        if (event instanceof NativeAdLoadedEvent && ((NativeAdLoadedEvent) event).getNativeAdData() != null) {
            NativeAdLoadedEvent loaded = (NativeAdLoadedEvent) event;
            AdCache.getInstance().put(loaded.getCacheKey(), loaded.getNativeAdData());
        }
        mBus.post(event);
    }

    public void reportAdLoaded(CardAnalytics analytics, String cacheKey, boolean withCreatives) {
        AppLogger.LOGGER.debug("Native ad loaded: " + cacheKey + (withCreatives ? " (with creatives)" : ""));
    }

    public void reportAdFailed(String error, String cacheKey, CardAnalytics analytics) {
        mBus.post(new NativeAdErrorEvent(error, cacheKey, analytics));
    }

    public void trackFailure(CardAnalytics analytics) {
        AppLogger.LOGGER.debug("Native ad failed: " + mAdUnit.getCacheKey() + ": " + mErrorMessage);
    }

    public void finish() {
        AdCache.getInstance().finishLoading(mAdUnit.getCacheKey());
    }
}
