/*
 * Base for typed groups that collect entries matched in subclass hooks and keep a set of path
 * strings. Items sit in a locked, insertion-ordered set, while paths are a plain set with no lock.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.GroupChangeNotifier;

import eu.inmite.android.fw.ServiceLocator;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class FilteredGroup<T extends ScanEntry> extends BaseGroup<T> {

	/**
	 * Not guarded by any lock, and getPaths hands out this live set rather than a copy.
	 */
	private final Set<String> paths = new HashSet<String>();
	
	private final Set<T> items = new LinkedHashSet<T>();

	public FilteredGroup() {
	}

	public long getTotalSize() {
		long totalSize = 0;
		synchronized (items) {
			for (T item : items) {
				totalSize += item.getSize();
			}
		}
		return totalSize;
	}

	protected final void addItem(T item) {
		if (item == null) {
			return;
		}
		if (item instanceof ScanFolder) {
			ScanFolder folder = (ScanFolder) item;
			// A folder keeps the first group that claims it; later groups still add it but do not
			// take ownership.
			if (folder.getGroup() == null) {
				folder.setGroup(this);
			}
		}
		synchronized (items) {
			items.add(item);
		}
		// Fires on every call, including repeats of an item already present.
		ServiceLocator.get(GroupChangeNotifier.class).notifyItemAdded(item, this);
	}

	@Override
	public Set<T> getItems() {
		synchronized (items) {
			// A snapshot, so callers iterate without holding the lock.
			return new LinkedHashSet<T>(items);
		}
	}

	@Override
	public void removeItem(ScanEntry item) {
		synchronized (items) {
			items.remove(item);
		}
	}
	
	protected void addPath(String path) {
		this.paths.add(path);
	}
	
	public Set<String> getPaths() {
		return this.paths;
	}
}
