/*
 * Collects items that are both system and external, skipping AppItem2 entries.
 */
package com.obvivik.tablet.billing;

public class ExternalItemGroup extends ItemGroup {

	@Override
	public void onItemAdded(ScanItem item) {
		if (item instanceof AppItem2) {
			// AppItemGroup handles apps
			return;
		}
		if (item.isSystem()) {
			if (item.isExternal()) {
				addItem(item);
			}
		}
	}

}
