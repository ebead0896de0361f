/*
 * Builds a BitmapLruCache of a given maximum size for MemoryImageCache.
 */
package com.obvivik.tablet.billing;

public interface LruCacheFactory {
    BitmapLruCache create(int maxSize);
}
