/*
 * Queries external MediaStore images that are non-empty JPEG, PNG or GIF files, newest modified
 * first, and turns rows whose file still exists into ImageItem objects. It passes the list in an
 * ImagesEvent to bus. restoreOrLoad either takes a list saved by saveState or starts loader 0.
 * onLoadFinished passes the list on only when it differs from the last one. getSelectedPaths reads
 * selection flags that the UI sets on the same ImageItem objects held in images.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.obvivik.tablet.billing.EventBus;
import com.avast.android.dagger.Application;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImagesLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String[] PROJECTION = new String[]{
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MINI_THUMB_MAGIC, MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED
    };
    /**
     * Builds a clause requiring size > 0 and a MIME type equal to one of three placeholders, which
     * MIME_TYPES fills in order; the placeholder count must match its length.
     */
    private static final String SELECTION = PROJECTION[2] + ">0 AND (" + PROJECTION[1] + "=? OR " + PROJECTION[1] + "=?" +
            " OR " + PROJECTION[1] + "=?)";

    private static final String[] MIME_TYPES = new String[]{"image/jpeg", "image/png", "image/gif"
    };


    private Context context;
    private EventBus bus;

    private List<ImageItem> images;
    private List<ImageItem> previousImages;

    @Inject
    public ImagesLoader(@Application Context context, EventBus bus) {
        this.context = context;
        this.bus = bus;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only loader id 0 is supported; any other id yields null.
        switch (id) {
            case 0: {
                return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                        SELECTION, MIME_TYPES, PROJECTION[5] + " DESC");
            }
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        int dataColumnIndex;
        long id;
        String path;

        ArrayList<ImageItem> tempImages = new ArrayList<>();
        if (data != null) {
            if (data.getCount() > 0) {
                data.moveToFirst();
                do {
                    dataColumnIndex = data.getColumnIndexOrThrow(PROJECTION[0]);
                    path = data.getString(dataColumnIndex);
                    id = data.getLong(data.getColumnIndexOrThrow(PROJECTION[4]));
                    // Rows with an empty path or a file missing on disk are dropped, so the list
                    // can be shorter than the cursor count.
                    if (isValidImage(path)) {
                        tempImages.add(new ImageItem(path, id));
                    }
                } while (data.moveToNext());
            }
        }
        // ImageItem equality compares only paths, so a reload giving the same paths in the same
        // order is not passed on. For example, previous [a, b] and new [a, b] keep the old list
        // with its selection flags, while [b, a] replaces it.
        if (isFirstLoad(tempImages) || !isSameList(previousImages, tempImages)) {
            previousImages = tempImages;
            images = tempImages;
            publishImages();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // nothing to do
    }

    /**
     * A list restored from saved state means no query is started. A list kept from an earlier load
     * also prevents a reload.
     */
    public void restoreOrLoad(LoaderManager fragmentManager, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            images = (List<ImageItem>) savedInstanceState.getSerializable("imagesKey");
        }
        if (images == null) {
            fragmentManager.initLoader(0, null, this);
        }
    }

    public void refresh() {
        if (images != null) {
            publishImages();
        }
    }

    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> selectedPaths = new ArrayList<>();

        if (images == null) {
            return selectedPaths;
        }
        for (ImageItem img : images) {
            // Paths are checked on disk again, so a selected image deleted since loading is left
            // out.
            if (img.mIsSelected && isValidImage(img.mPath)) {
                selectedPaths.add(img.mPath);
            }
        }
        return selectedPaths;
    }

    public void saveState(Bundle outState) {
        outState.putSerializable("imagesKey", (Serializable) images);
    }

    private boolean isValidImage(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    private void publishImages() {
        bus.post(new ImagesEvent(images));
    }

    /**
     * tempImages is never null here, so this is true exactly when no list has come from a load
     * yet, even if images was restored from state.
     */
    private boolean isFirstLoad(ArrayList<ImageItem> tempImages) {
        return previousImages == null && tempImages != null;
    }

    private boolean isSameList(List<ImageItem> previousImages, List<ImageItem> newImages) {
        if (previousImages == null || newImages == null || previousImages.size() != newImages.size()) {
            return false;
        } else {
            for (int i = 0; i < previousImages.size(); i++) {
                if (!previousImages.get(i).equals(newImages.get(i))) {
                    return false;
                }
            }
            return true;
        }

    }
}
