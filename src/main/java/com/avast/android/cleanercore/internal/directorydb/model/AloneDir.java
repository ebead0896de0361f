/*
 * A folder on the shared storage that the folder database knows as shared by several apps (a
 * "shared folder"); the path is relative to the storage root.
 */
package com.avast.android.cleanercore.internal.directorydb.model;

public class AloneDir {

    private final String path;

    public AloneDir(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
