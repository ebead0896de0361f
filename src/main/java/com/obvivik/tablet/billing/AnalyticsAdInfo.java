package com.obvivik.tablet.billing;

/**
 * The ad a card shows: the ad unit id, whether it is a fallback ad and the cache it came from.
 */
public final class AnalyticsAdInfo {

    private final String id;
    private final boolean fallback;
    private final String cache;

    public AnalyticsAdInfo(String id, boolean fallback, String cache) {
        this.id = id;
        this.fallback = fallback;
        this.cache = cache;
    }

    public String getId() {
        return id;
    }

    public boolean isFallback() {
        return fallback;
    }

    public String getCache() {
        return cache;
    }
}
