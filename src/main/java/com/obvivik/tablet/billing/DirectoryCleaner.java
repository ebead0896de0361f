package com.obvivik.tablet.billing;

import com.avast.android.utils.io.FileUtils;

import java.io.File;

/**
 * Removes update directories: one directory with all it holds, or every entry of a directory but
 * the one to keep.
 */
public final class DirectoryCleaner {

    private DirectoryCleaner() {
    }

    /**
     * Deletes every entry of {@code dir} whose name is not {@code keepName}; {@code dir} itself
     * stays. Returns false if any entry could not be deleted.
     */
    public static boolean deleteAllExcept(File dir, String keepName) {
        File[] children = dir.listFiles();
        if (children == null) {
            return false;
        }
        boolean success = true;
        for (File child : children) {
            if (!child.getName().equals(keepName)) {
                success &= deleteRecursively(child);
            }
        }
        return success;
    }

    /**
     * Deletes {@code file} and, for a directory, everything in it.
     */
    public static boolean deleteRecursively(File file) {
        return FileUtils.deleteRecursively(file);
    }
}
