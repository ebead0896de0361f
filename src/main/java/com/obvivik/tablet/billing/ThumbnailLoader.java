/*
 * Shows decrypted vault images in ImageViews, checking MemoryImageCache first and otherwise
 * loading through EncryptedVault's read executor. The cache key is the item's originFilePath plus
 * "_thumbnail" or "_expanded". A cache hit is shown at once. A miss shows the placeholder and
 * starts an asynchronous load, whose callback stores the bitmap under the same key, so the next
 * request hits the cache, and then shows it if the view still waits for that key (the last key
 * asked for each view is kept for all loaders). Every view update is posted to the view, because
 * callbacks arrive on the executor's thread.
 */
package com.obvivik.tablet.billing;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class ThumbnailLoader {
    private EncryptedVault vaultManager;
    private static final Map<ImageView, String> requestedKeys =
            Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    public ThumbnailLoader(EncryptedVault vaultManager) {
        this.vaultManager = vaultManager;
    }

    public void loadThumbnail(ImageView vaultItemImageView, VaultItem vaultItem, int loadingImage) {
        boolean isCached = tryCache(vaultItemImageView, vaultItem, loadingImage, true);
        if (!isCached) {
            fetchThumbnail(vaultItemImageView, vaultItem, loadingImage);
        }
    }

    public void loadFullImage(ImageView vaultItemImageView, VaultItem vaultItem, int loadingImage) {
        boolean isCached = tryCache(vaultItemImageView, vaultItem, loadingImage, false);
        if (!isCached) {
            fetchFullImage(vaultItemImageView, vaultItem, loadingImage);
        }
    }

    private boolean tryCache(ImageView vaultItemImageView, VaultItem vaultItem, int loadingImage, boolean thumbnail) {
        // For example, originFilePath "/a/b.jpg" gives the keys "/a/b.jpg_thumbnail" and
        // "/a/b.jpg_expanded", so thumbnails and full images are cached separately.
        String key = vaultItem.originFilePath + (thumbnail ? "_thumbnail" : "_expanded");
        requestedKeys.put(vaultItemImageView, key);
        Bitmap cached = MemoryImageCache.getInstance().get(key);
        if (cached != null) {
            showImage(vaultItemImageView, cached, loadingImage);

            return true;
        } else {
            // On a miss the view is reset to the placeholder straight away, so a reused view does
            // not keep showing an earlier item's bitmap while loading.
            showImage(vaultItemImageView, (Bitmap) null, loadingImage);

            return false;
        }
    }

    private void fetchThumbnail(ImageView vaultItemImageView, VaultItem vaultItem, int loadingImage) {
        vaultManager.loadThumbnail(vaultItem, createCallback(vaultItemImageView, loadingImage));
    }

    private void fetchFullImage(ImageView vaultItemImageView, VaultItem vaultItem, int loadingImage) {
        vaultManager.loadFullImage(vaultItem, createCallback(vaultItemImageView, loadingImage));
    }

    private ThumbnailListener createCallback(final ImageView vaultItemImageView, final int loadingImage) {
        return new ThumbnailListener() {


            @Override
            public void onLoaded(VaultItem item, Bitmap bitmap, boolean isThumbnail) {
                //put bitmap in memory cache here
                String key = item.originFilePath + (isThumbnail ? "_thumbnail" : "_expanded");
                // The key must follow the same format as in tryCache, or later lookups would
                // always miss.
                MemoryImageCache.getInstance().put(key, bitmap);
                if (key.equals(requestedKeys.get(vaultItemImageView))) {
                    showImage(vaultItemImageView, bitmap, loadingImage);
                }
            }

            @Override
            public void onLoadFailed(VaultItem vaultItem) {
                // A failed load shows the placeholder, or leaves the current image when no
                // placeholder was given.
                showImage(vaultItemImageView, (Bitmap) null, loadingImage);
            }
        };
    }

    private void showImage(final ImageView vaultItemImageView, final Bitmap viewableImage, final int loadingImage) {
        // With a null view nothing is shown, but the load still runs and onLoaded still fills the
        // cache.
        if (vaultItemImageView != null) {
            // post runs the update on the view's UI thread, since onLoaded and onLoadFailed are
            // called from EncryptedVault's read executor.
            vaultItemImageView.post(new Runnable() {
                @Override
                public void run() {
                    if (viewableImage != null) {
                        vaultItemImageView.setImageBitmap(viewableImage);
                    } else {
                        //no image yet: show the placeholder resource, if one was given
                        if (loadingImage > 0) {
                            vaultItemImageView.setImageResource(loadingImage);
                        }
                    }
                }
            });


        }
    }

}
