package com.obvivik.tuneup.ui;

import android.content.Context;
import android.os.StatFs;

/**
 * The free share of the internal storage (the app's data partition) as one of the levels the
 * tune-up pillar rates.
 */
public class StorageMonitor {

    public enum StorageLevel {
        BELOW_5, BELOW_15_ABOVE_5, ABOVE_15
    }

    private final Context context;

    public StorageMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public StorageLevel getLevel() {
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
        long total = stat.getTotalBytes();
        if (total <= 0) {
            return StorageLevel.ABOVE_15;
        }
        long freePercent = stat.getAvailableBytes() * 100 / total;
        if (freePercent < 5) {
            return StorageLevel.BELOW_5;
        }
        if (freePercent < 15) {
            return StorageLevel.BELOW_15_ABOVE_5;
        }
        return StorageLevel.ABOVE_15;
    }
}
