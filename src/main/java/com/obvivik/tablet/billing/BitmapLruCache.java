/*
 * LRU cache of CachedBitmap values whose entry sizes are measured in kilobytes, so its maximum
 * size must also be given in kilobytes. Removals are logged after the base class has handled them.
 */
package com.obvivik.tablet.billing;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

public class BitmapLruCache extends LruCache<Object, CachedBitmap> {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, CachedBitmap oldValue, CachedBitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);

        Logger.getLogger().debug("MemoryLruCache", "entryRemoved() called with: " +
                "evicted = [" + evicted + "], key = [" + key + "], oldValue = [" + oldValue + "], newValue = [" + newValue + "]");
    }

    @Override
    protected int sizeOf(Object key, CachedBitmap bitmap) {
        Bitmap cachedBitmap = bitmap.getBitmap();

        int bytes;
        // From API 19 the size is the allocated buffer, which can be larger than the pixel data;
        // older levels use byteCount or rowBytes times height.
        if (Build.VERSION.SDK_INT >= 19) {
            bytes = cachedBitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= 12) {
            bytes = cachedBitmap.getByteCount();
        } else {
            bytes = cachedBitmap.getRowBytes() * cachedBitmap.getHeight();
        }
        // Integer division truncates: a 100x100 bitmap at 4 bytes per pixel is 40000 bytes and
        // counts as 39.
        return bytes / 1024;
    }
}
