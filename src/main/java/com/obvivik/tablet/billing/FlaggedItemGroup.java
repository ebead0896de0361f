/*
 * Collects items that are already flagged when added; a flag set later through an update does not
 * bring an item in.
 */
package com.obvivik.tablet.billing;

public class FlaggedItemGroup extends ItemGroup {

	@Override
	public void onItemAdded(ScanItem item) {
		if (item.isFlagged()) {
			addItem(item);
		}
	}

	@Override
	public void onItemUpdated(ScanEntry item) {
		// only added during onAdded flow
	}

}
