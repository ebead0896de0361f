/*
 * Where the device keeps the files the cleaner looks at, and how full that storage is: the
 * primary shared storage when it is mounted, else the internal data partition.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageLocator {

    private final Context context;

    public StorageLocator(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The storage the cleaner scans.
     */
    public File getStorageDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory();
        }
        return Environment.getDataDirectory();
    }

    /**
     * Free bytes on that storage.
     */
    public long getFreeSpace() {
        return new StatFs(getStorageDir().getPath()).getAvailableBytes();
    }

    /**
     * Free space as a whole percentage of the storage's size (100 when the size is unknown).
     */
    public int getFreeSpacePercent() {
        StatFs stat = new StatFs(getStorageDir().getPath());
        long total = stat.getTotalBytes();
        if (total <= 0) {
            return 100;
        }
        return (int) (stat.getAvailableBytes() * 100 / total);
    }

    /**
     * The folder that holds an app's expansion (OBB) files.
     */
    public File getObbDir(String packageName) {
        File obbRoot = context.getObbDir() != null ? context.getObbDir().getParentFile() : null;
        if (obbRoot == null) {
            obbRoot = new File(Environment.getExternalStorageDirectory(), "Android/obb");
        }
        return new File(obbRoot, packageName);
    }
}
