/*
 * A folder the cleaner scan found (a thumbnail cache, a folder left by an app, ...). The first
 * group that claims it owns it. Deleting it removes the folder with everything in it.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.internal.directorydb.model.FolderType;

import java.io.File;
import java.util.Collections;

public class ScanFolder extends ScanEntry {

    private final File folder;
    private final FolderType type;
    private BaseGroup group;
    private boolean excluded;
    private int fileCount;

    public ScanFolder(File folder, FolderType type) {
        this.folder = folder;
        this.type = type;
    }

    public String getPath() {
        return folder.getAbsolutePath();
    }

    public File getFile() {
        return folder;
    }

    public FolderType getType() {
        return type;
    }

    public BaseGroup getGroup() {
        return group;
    }

    public void setGroup(BaseGroup group) {
        this.group = group;
    }

    public boolean isExcluded() {
        return excluded;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    /**
     * Reads what the folder holds (its file count) and its size.
     */
    public void loadMetadata() {
        String[] names = folder.list();
        fileCount = names != null ? names.length : 0;
        updateSize();
    }

    public int getFileCount() {
        return fileCount;
    }

    @Override
    public void updateSize() {
        size = sizeOf(folder);
    }

    @Override
    public boolean delete() {
        if (excluded) {
            return false;
        }
        boolean deleted = !folder.exists() || FileDeleter.deleteWithExclude(folder, Collections.<File>emptySet());
        updateSize();
        return deleted;
    }
}
