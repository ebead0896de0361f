/*
 * Key-to-Bitmap cache contract; MemoryImageCache returns null from get on a miss.
 */
package com.obvivik.tablet.billing;

import android.graphics.Bitmap;

public interface ImageCache {
    void put(Object key, Bitmap bitmap);

    Bitmap get(Object key);
}
