/*
 * The cache an app left on the shared storage (its allocated size minus its used size): safe to
 * delete, the app makes it again when needed.
 */
package com.obvivik.tablet.billing;

import java.io.File;
import java.util.Collections;

public class DiskWasteItem extends ScanItem {

    private final ScanItem item;

    public DiskWasteItem(ScanItem item) {
        super(item.getPackageName(), item.getDataFolder(), item.isSystem());
        this.item = item;
        size = item.getAllocatedSize() - item.getUsedSize();
    }

    @Override
    public ScanItem getParentItem() {
        return item;
    }

    @Override
    public void updateSize() {
        item.loadDetails();
        size = item.getAllocatedSize() - item.getUsedSize();
    }

    @Override
    public boolean delete() {
        File cache = item.getCacheFolder();
        boolean deleted = !cache.exists() || FileDeleter.deleteWithExclude(cache, Collections.<File>emptySet());
        updateSize();
        return deleted;
    }
}
