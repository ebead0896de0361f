package com.avast.android.feed;

import com.avast.android.feed.nativead.NativeAdNetworkConfig;
import com.obvivik.tablet.billing.CardAnalytics;

/**
 * One ad to load for an ad card: the network and ad unit it comes from, the key its loaded ad is
 * kept under in the AdCache, and the card's analytics the load is tracked with.
 */
public class AdUnit {

    private final String cacheKey;
    private final NativeAdNetworkConfig networkConfig;
    private final CardAnalytics analytics;

    public AdUnit(String cacheKey, NativeAdNetworkConfig networkConfig, CardAnalytics analytics) {
        this.cacheKey = cacheKey;
        this.networkConfig = networkConfig;
        this.analytics = analytics;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public NativeAdNetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public CardAnalytics getAnalytics() {
        return analytics;
    }
}
