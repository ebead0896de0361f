/*
 * Collects added items whose isSystem is false, skipping every InstalledAppItem.
 */
package com.obvivik.tablet.billing;

public class NonSystemItemGroup extends ItemGroup {

	@Override
	public void onItemAdded(ScanItem item) {
		if (item instanceof InstalledAppItem) {
			// avoid double counting of apps - AppItemGroup handles those
			return;
		}

		if (!item.isSystem()) {
			addItem(item);
		}
	}

}
