/*
 * One app's files on the shared storage, as the cleaner scan finds them: its folder under
 * Android/data (external) with the cache folder in it. The used size is what the app keeps (its
 * data), the allocated size all it takes there (data and cache), so allocated minus used is the
 * cache that can go. Sizes are read by loadDetails (on first need).
 */
package com.obvivik.tablet.billing;

import java.io.File;
import java.util.Collections;

public class ScanItem extends ScanEntry {

    private final String packageName;
    private final File dataFolder;
    private final boolean system;
    private boolean detailsLoaded;
    private long usedSize;
    private long allocatedSize;

    public ScanItem(String packageName, File dataFolder, boolean system) {
        this.packageName = packageName;
        this.dataFolder = dataFolder;
        this.system = system;
    }

    public String getId() {
        return packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSystem() {
        return system;
    }

    public boolean isExternal() {
        return true;
    }

    /** Whether the item's folder lies on the primary shared storage (not on a secondary card). */
    public boolean isPrimaryStorage() {
        File primary = android.os.Environment.getExternalStorageDirectory();
        return primary != null && dataFolder.getAbsolutePath().startsWith(primary.getAbsolutePath());
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public File getCacheFolder() {
        return new File(dataFolder, "cache");
    }

    public synchronized void loadDetails() {
        allocatedSize = sizeOf(dataFolder);
        usedSize = allocatedSize - sizeOf(getCacheFolder());
        size = allocatedSize;
        detailsLoaded = true;
    }

    public synchronized long getUsedSize() {
        if (!detailsLoaded) {
            loadDetails();
        }
        return usedSize;
    }

    public synchronized long getAllocatedSize() {
        if (!detailsLoaded) {
            loadDetails();
        }
        return allocatedSize;
    }

    @Override
    public void updateSize() {
        loadDetails();
    }

    /**
     * Deletes all the app keeps on the shared storage.
     */
    @Override
    public boolean delete() {
        boolean deleted = !dataFolder.exists() || FileDeleter.deleteWithExclude(dataFolder, Collections.<File>emptySet());
        loadDetails();
        return deleted;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScanItem && o.getClass() == getClass() && packageName.equals(((ScanItem) o).packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
