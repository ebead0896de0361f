/*
 * Defines the hooks a scan feeds to every group: added items, updated entries, changed folders and
 * scan stages, all no-ops by default. It also holds the owning ScanContext that subclasses query
 * for folders.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.ScannerService.Stage;

import java.util.Set;

public abstract class BaseGroup<T extends ScanEntry> {
	/**
	 * Null until setOwner is called, so subclasses that use it need it set before the scan reaches
	 * them.
	 */
	protected ScanContext owner;

	public void setOwner(ScanContext owner) {
		this.owner = owner;
	}

	public abstract Set<T> getItems();

	public void onItemUpdated(ScanEntry item) {
		// do nothing by default
	}

	public void onItemAdded(ScanItem item) {
		// do nothing by default
	}

	public void onFolderChanged(ScanFolder path) {
		// do nothing by default
	}

	public void onScanStage(Stage stage) {
		// do nothing by default
	}

	public abstract void removeItem(ScanEntry item);
}
