/*
 * Gallery image entry with a path, a MediaStore id and a mutable selection flag; it is
 * serializable so that lists of entries can be stored in a Bundle.
 */
package com.obvivik.tablet.billing;

import java.io.Serializable;

public class ImageItem implements Selectable, Serializable {
    public String mPath;
    public long mId;
    public boolean mIsSelected;

    public ImageItem(String path, long id) {
        mPath = path;
        mId = id;

    }

    /**
     * Equality and hash use only the path, so items with equal paths but different ids or
     * selection compare equal; ImagesLoader depends on this to spot unchanged reloads.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageItem imageItem = (ImageItem) o;

        return mPath != null ? mPath.equals(imageItem.mPath) : imageItem.mPath == null;

    }

    @Override
    public int hashCode() {
        return mPath != null ? mPath.hashCode() : 0;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }
}
