package com.avast.android.feed;

import com.avast.android.feed.nativead.NativeAdData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The native ads the feed's ad networks loaded, by cache key (the ad unit they were loaded for),
 * until an ad card takes them; and the keys whose load is still running.
 */
public class AdCache {

    private static final AdCache INSTANCE = new AdCache();

    private final Map<String, NativeAdData> ads = new HashMap<>();
    private final Set<String> loading = new HashSet<>();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String cacheKey, NativeAdData ad) {
        ads.put(cacheKey, ad);
    }

    public synchronized NativeAdData get(String cacheKey) {
        return ads.get(cacheKey);
    }

    /**
     * Marks the key's load as started; false when it already runs.
     */
    public synchronized boolean startLoading(String cacheKey) {
        return loading.add(cacheKey);
    }

    public synchronized void finishLoading(String cacheKey) {
        loading.remove(cacheKey);
    }

    public synchronized void clear() {
        ads.clear();
        loading.clear();
    }
}
