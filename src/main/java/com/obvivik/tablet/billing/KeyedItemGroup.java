/*
 * Collects every added item and also maps it by package name. A later item with the same package
 * name replaces the earlier one in the map, while both stay in the item set.
 */
package com.obvivik.tablet.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The same as {@link ItemGroup}, but maintains a secondary map of items by package name.
 */
public class KeyedItemGroup extends ItemGroup {

	private final Map<String, ScanItem> itemsByPath = new HashMap<String, ScanItem>();

	@Override
	public void onItemAdded(ScanItem item) {
		addItem(item);
		itemsByPath.put(item.getPackageName(), item);
	}

}
