/*
 * Collects items that are both system and external, skipping InstalledAppItem entries.
 */
package com.obvivik.tablet.billing;

public class ExternalItemGroup extends ItemGroup {

	@Override
	public void onItemAdded(ScanItem item) {
		if (item instanceof InstalledAppItem) {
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
