/*
 * Wraps a Bitmap so BitmapLruCache can store and size it as a cache value.
 */
package com.obvivik.tablet.billing;

import android.graphics.Bitmap;

public class CachedBitmap {
    private Bitmap bitmap;

    public CachedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
