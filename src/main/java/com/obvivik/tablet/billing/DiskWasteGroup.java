/*
 * Wraps each added item whose allocated size exceeds its used size in a DiskWasteItem: 8192
 * allocated with 5000 used qualifies, while equal sizes do not.
 */
package com.obvivik.tablet.billing;

public class DiskWasteGroup extends ItemGroup {

	@Override
	public void onItemAdded(ScanItem item) {
		long allocatedSize = item.getAllocatedSize();
		long usedSize = item.getUsedSize();
		if (allocatedSize - usedSize > 0) {
			addItem(new DiskWasteItem(item));
		}
	}

}
