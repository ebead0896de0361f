/*
 * Gathers media files from entry updates, skipping anything that is not a ScanFile, is hidden or
 * has the nomedia extension.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.FileTypes;

public class MediaFileGroup extends FilteredGroup<ScanFile> {

	@Override
	public void onItemUpdated(ScanEntry storageItem) {
		if (matchesMedia(storageItem)) {
			// The cast holds because matchesMedia returns true only for ScanFile entries; a file
			// updated twice is offered twice, which the set absorbs but the notifier still
			// reports.
			addItem((ScanFile) storageItem);
		}
	}

	private static boolean matchesMedia(ScanEntry storageItem) {
		if (storageItem instanceof ScanFile) {
			ScanFile file = (ScanFile) storageItem;
			if (file.isHidden()) {
				return false;
			}
			if (file.hasExtension("nomedia")) {
				return false;
			}
			return file.matchesAnyType(FileTypes.MEDIA);
		} else {
			return false;
		}
	}
}
