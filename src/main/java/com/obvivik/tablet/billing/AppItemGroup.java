/*
 * Collects InstalledAppItem entries and, when the APPS stage arrives, calls loadDetails on each item held
 * at that moment.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.ScannerService.Stage;

public class AppItemGroup extends ItemGroup {

	@Override
	public void onScanStage(Stage stage) {
		if (stage == Stage.APPS) {
			// Iterates a snapshot, so items added while details load are not visited in this pass.
			for (ScanItem item : getItems()) {
				item.loadDetails();
			}
		}
	}

	@Override
	public void onItemAdded(ScanItem item) {
		if (item instanceof InstalledAppItem) {
			addItem(item);
		}
	}

}
