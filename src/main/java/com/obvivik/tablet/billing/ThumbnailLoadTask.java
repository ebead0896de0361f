/*
 * Loads the micro thumbnail for one MediaStore image id in the background and hands it to a
 * listener on the main thread, checking a shared memory cache first.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;

public class ThumbnailLoadTask extends AsyncTask<Bitmap, Void, Bitmap> {

    private Context context;
    private long imageId;
    private OnThumbnailLoadedListener listener;

    public ThumbnailLoadTask(Context context, long imageId, OnThumbnailLoadedListener listener) {
        this.context = context;
        this.imageId = imageId;
        this.listener = listener;
    }


    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        return loadThumbnail(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        deliverThumbnail(result);
    }

    /**
     * The cache is checked before MediaStore, and only non-null thumbnails are cached, so a
     * missing thumbnail is requested again next time. The params passed to execute are ignored.
     */
    protected Bitmap loadThumbnail(Bitmap... params) {
        Bitmap bitmap;
        ImageCache imageCache = MemoryImageCache.getInstance();
        bitmap = imageCache.get(imageId);
        if (bitmap == null) {
            bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageId,
                    MediaStore.Images.Thumbnails.MICRO_KIND, null);
            if (bitmap != null) {
                imageCache.put(imageId, bitmap);
            }
        }
        return bitmap;
    }

    protected void deliverThumbnail(Bitmap bitmap) {
        // A null bitmap or a null listener means no callback at all, so callers receive no failure
        // signal.
        if (listener != null && bitmap != null) {
            listener.onThumbnailReady(bitmap, imageId);
        }
    }


    public interface OnThumbnailLoadedListener {
        void onThumbnailReady(Bitmap thumbnail, long imageId);
    }
}
