/*
 * Receives a decoded bitmap for a vault item, flagged as thumbnail or full image, or a load
 * failure.
 */
package com.obvivik.tablet.billing;

import android.graphics.Bitmap;

/**
 * Interface definition used to get callbacks when loading thumbnails or full images.
 */
public interface ThumbnailListener {

    void onLoaded(VaultItem vaultItem, Bitmap bitmap, boolean isThumbnail);

    void onLoadFailed(VaultItem vaultItem);
}
