/*
 * An app whose data on the shared storage is large.
 */
package com.obvivik.tablet.billing;

public class LargeItem extends ScanItem {

    private final ScanItem item;

    public LargeItem(ScanItem item) {
        super(item.getPackageName(), item.getDataFolder(), item.isSystem());
        this.item = item;
        size = item.getUsedSize();
    }

    @Override
    public ScanItem getParentItem() {
        return item;
    }

    @Override
    public void updateSize() {
        item.loadDetails();
        size = item.getUsedSize();
    }
}
