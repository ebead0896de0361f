/*
 * Base for groups that collect ScanItem entries in insertion order, guarded by a lock on the item
 * set. Subclasses decide in their hooks what to pass to addItem, which also reports each addition
 * to GroupChangeNotifier.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.GroupChangeNotifier;

import eu.inmite.android.fw.ServiceLocator;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ItemGroup extends BaseGroup {

	private final Set<ScanItem> items = new LinkedHashSet<ScanItem>();

	public ItemGroup() {
	}

	public long getTotalSize() {
		long totalSize = 0;
		synchronized (items) {
			for (ScanItem item : items) {
				totalSize += item.getSize();
			}
		}
		return totalSize;
	}

	protected void addItem(ScanItem item) {
		if (item == null) {
			return;
		}
		synchronized (items) {
			items.add(item);
		}
		// The notifier is called outside the lock, and also when the item was already in the set.
		ServiceLocator.get(GroupChangeNotifier.class).notifyItemAdded(item, this);
	}

	@Override
	public Set<ScanItem> getItems() {
		synchronized (items) {
			// A copy is returned so callers can iterate without holding the lock.
			return new LinkedHashSet<ScanItem>(items);
		}
	}

	@Override
	public void removeItem(ScanEntry item) {
		// Entries that are not ScanItem are ignored, and removal sends no notification.
		if (item instanceof ScanItem) {
			synchronized (items) {
				items.remove(item);
			}
		}
	}

}
