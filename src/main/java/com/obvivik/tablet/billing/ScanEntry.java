/*
 * Something the cleaner scan found and can delete: a file, a folder or an app's data. Its size is
 * measured by updateSize (the bytes delete would free).
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.FileTypes;

import java.io.File;

public abstract class ScanEntry {

    protected long size;

    public long getSize() {
        return size;
    }

    public abstract void updateSize();

    /**
     * Deletes the entry from the storage; true when everything went.
     */
    public abstract boolean delete();

    /**
     * The app item this entry belongs to, or null.
     */
    public ScanItem getParentItem() {
        return null;
    }

    public boolean isFlagged() {
        return false;
    }

    public boolean matchesAnyType(FileTypes... types) {
        return false;
    }

    static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
