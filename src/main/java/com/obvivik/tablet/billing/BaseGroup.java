/*
 * Defines the hooks a scan feeds to every group: added items, updated entries, changed folders and
 * scan stages, all no-ops by default. It also holds the owning Scanner that subclasses query
 * for folders.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.Scanner;
import com.avast.android.cleanercore.scanner.ScannerService.Stage;

import java.util.Set;

public abstract class BaseGroup<T extends ScanEntry> {
	/**
	 * Null until setOwner is called, so subclasses that use it need it set before the scan reaches
	 * them.
	 */
	protected Scanner owner;

	public void setOwner(Scanner owner) {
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
