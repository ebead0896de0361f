package com.obvivik.tablet.billing;

/**
 * The cache an ad came from, as the feed's log lines print it: the cache's name, or "none" when
 * the ad was loaded without one.
 */
public final class CacheStatusFormatter {

    private CacheStatusFormatter() {
    }

    public static String format(String cache) {
        return cache == null || cache.isEmpty() ? "none" : cache;
    }
}
