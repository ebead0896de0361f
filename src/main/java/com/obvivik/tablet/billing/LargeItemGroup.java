/*
 * Wraps every added item whose used size is strictly above 0x0A000 in a LargeItem; an item exactly
 * at that size is left out.
 */
package com.obvivik.tablet.billing;

public class LargeItemGroup extends ItemGroup {

	@Override
	public void onItemAdded(ScanItem item) {
		if (isLarge(item)) {
			addItem(new LargeItem(item));
		}
	}

	private boolean isLarge(ScanItem item) {
		return item.getUsedSize() > 0x0A000;
	}

}
