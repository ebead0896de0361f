package com.ixvozo.utils.storage;

import android.os.StatFs;

/**
 * Free space of a storage volume.
 */
public class StorageUtils {

    /** Free space of the volume holding path, in whole percent of its size (0 if unknown). */
    public static int getFreeSpacePercentage(String path) {
        try {
            StatFs stat = new StatFs(path);
            long total = stat.getBlockCountLong();
            if (total <= 0) {
                return 0;
            }
            return (int) (stat.getAvailableBlocksLong() * 100L / total);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
