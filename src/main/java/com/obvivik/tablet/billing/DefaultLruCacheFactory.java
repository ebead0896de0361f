/*
 * Default factory that creates a plain BitmapLruCache with the requested maximum size.
 */
package com.obvivik.tablet.billing;

public class DefaultLruCacheFactory implements LruCacheFactory {

    @Override
    public BitmapLruCache create(int maxSize) {
        return new BitmapLruCache(maxSize);
    }
}
