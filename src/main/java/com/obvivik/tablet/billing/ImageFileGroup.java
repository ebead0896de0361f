/*
 * Gathers image files from entry updates, skipping entries that are not ScanFile, hidden files and
 * files with the nomedia extension.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.FileTypes;

public class ImageFileGroup extends FilteredGroup<ScanFile> {

	@Override
	public void onItemUpdated(ScanEntry storageItem) {
		if (matchesImage(storageItem)) {
			// The cast holds because matchesImage returns true only for ScanFile entries.
			addItem((ScanFile) storageItem);
		}
	}

	private static boolean matchesImage(ScanEntry storageItem) {
		if (storageItem instanceof ScanFile) {
			ScanFile file = (ScanFile) storageItem;
			if (file.isHidden()) {
				return false;
			}
			if (file.hasExtension("nomedia")) {
				return false;
			}
			return file.matchesAnyType(FileTypes.IMAGE);
		} else {
			return false;
		}
	}
}
