/*
 * Process-wide in-memory bitmap cache built on BitmapLruCache. getInstance creates the single
 * instance on its first call, and that instance sizes its LRU cache at one eighth of the VM's
 * maximum heap, measured in kilobytes. put wraps each bitmap in a CachedBitmap, and get unwraps it
 * or returns null on a miss.
 */
package com.obvivik.tablet.billing;

import android.graphics.Bitmap;

public class MemoryImageCache implements ImageCache {

    private static MemoryImageCache instance;
    private final LruCacheFactory factory;
    private BitmapLruCache lruCache;

    public static ImageCache getInstance() {
        return getInstance(new DefaultLruCacheFactory());
    }

    /**
     * The factory only matters on the first call; once instance exists, any later factory is
     * ignored and the existing cache is returned.
     */
    public static ImageCache getInstance(LruCacheFactory factory) {
        if (instance == null) {
            Logger.getLogger().debug("Cache instance does'nt exist.. creating a new one.");
            instance = new MemoryImageCache(factory);
        }

        Logger.getLogger().debug("Cache instance exist.. returning it.");
        return instance;
    }

    private MemoryImageCache(LruCacheFactory factory) {
        this.factory = factory;

        createLruCache();
    }


    private void createLruCache() {
        // Get max available VM memory, exceeding this amount will throw an OutOfMemory exception. Stored in kilobytes as LruCache takes an int in its constructor.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this cache.
        final int cacheSize = maxMemory / 8;

        // Example: a 256 MB heap limit is 262144 KB, giving a 32768 KB cap; BitmapLruCache.sizeOf
        // also counts kilobytes, so the units agree.
        lruCache = factory.create(cacheSize);
    }

    @Override
    public void put(Object key, Bitmap bitmap) {
        Logger.getLogger().debug("MemoryImageCache", "Adding bitmap to memory cache. key = " + key + " cache size = " + lruCache.size());
        lruCache.put(key, new CachedBitmap(bitmap));
    }

    @Override
    public Bitmap get(Object key) {
        Logger.getLogger().debug("MemoryImageCache", "Attempting to get bitmap from memory cache. key = " + key);
        CachedBitmap cachedBitmap = lruCache.get(key);
        if (cachedBitmap == null) {
            Logger.getLogger().debug("Bitmap not found in cache for the following key: " + key);
            return null;
        }
        return cachedBitmap.getBitmap();
    }
}
