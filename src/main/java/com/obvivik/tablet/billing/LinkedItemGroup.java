/*
 * For each added item, builds GroupedItem entries and adds those instead of the item. Each entry
 * bundles the item's non-excluded folders of one FolderType, gathered from its flagged folder, its
 * OBB folder found through the owning ScanContext, and its own folders. Results are cached per
 * item id, including a null for items with no data size, so each item is resolved once while its
 * id stays referenced.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.internal.directorydb.model.FolderType;

import eu.inmite.android.fw.ServiceLocator;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedItemGroup extends ItemGroup {

	/**
	 * WeakHashMap holds its id keys weakly, so an entry can disappear once nothing else references
	 * that string, and it is then rebuilt on the next call.
	 */
	protected Map<String, LinkedHashSet<GroupedItem>> itemsByOwner = new WeakHashMap<String, LinkedHashSet<GroupedItem>>();

	@Override
	public void onItemAdded(ScanItem item) {
		Set<GroupedItem> linkedItems = getLinkedItems(item);
		if (linkedItems != null) {
			for (GroupedItem linkedItem : linkedItems) {
				addItem(linkedItem);
			}
		}
	}

	protected Set<GroupedItem> getLinkedItems(ScanItem item) {
		LinkedHashSet<GroupedItem> linkedItems = null;
		// containsKey rather than a null check, so the cached null for an item without data is
		// returned without rebuilding; callers get the cached set itself, not a copy.
		if (itemsByOwner.containsKey(item.getId())) {
			// get a cached copy if available
			return itemsByOwner.get(item.getId());
		} else if (item.getDataSize() > 0) {
			linkedItems = new LinkedHashSet<GroupedItem>();
			Map<FolderType, Set<ScanFolder>> links = collectLinks(item);
			for (Map.Entry<FolderType, Set<ScanFolder>> entry : links.entrySet()) {
				// One GroupedItem per folder type, so two cache folders and one OBB folder yield
				// two grouped items.
				linkedItems.add(new GroupedItem(item, entry.getKey(), entry.getValue()));
			}
			itemsByOwner.put(item.getId(), linkedItems);
		} else {
			// cache a null value
			itemsByOwner.put(item.getId(), null);
		}
		return linkedItems;
	}

	private Map<FolderType, Set<ScanFolder>> collectLinks(ScanItem item) {
		Map<FolderType, Set<ScanFolder>> links = new LinkedHashMap<FolderType, Set<ScanFolder>>();
		if (item.isFlagged() && item.getFlaggedFolder() != null) {
			addLink(links, item.getFlaggedFolderType(), item.getFlaggedFolder());
		}
		if (item.getObbSize() > 0) {
			StorageLocator storageLocator = ServiceLocator.get(StorageLocator.class);
			File obbDir = storageLocator.getObbDir(item.getPackageName());
			// Needs owner set before an item with OBB data arrives; if no folder is found, the OBB
			// link is skipped.
			ScanFolder folder = owner.findFolder(obbDir, item, null);
			if (folder != null) {
				addLink(links, FolderType.OBB, folder);
			}
		}
		// Runs after the flagged and OBB links, so its types come after theirs in the
		// LinkedHashMap order.
		for (ScanFolder folder : item.getFolders()) {
			addLink(links, folder.getType(), folder);
		}
		return links;
	}

	private void addLink(Map<FolderType, Set<ScanFolder>> links, FolderType type,
			ScanFolder folder) {
		// Excluded folders are dropped, so a type whose folders are all excluded gets no entry and
		// no GroupedItem.
		if (!folder.isExcluded()) {
			if (!links.containsKey(type)) {
				links.put(type, new HashSet<ScanFolder>());
			}
			links.get(type).add(folder);
		}
	}
}
