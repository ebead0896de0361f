/*
 * Gathers visible document files without the nomedia extension from entry updates; matchesDocument
 * is public and static, so other code can run the same test without a group.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.FileTypes;

public class DocumentFileGroup extends FilteredGroup<ScanFile> {

	@Override
	public void onItemUpdated(ScanEntry storageItem) {
		if (matchesDocument(storageItem)) {
			addItem((ScanFile) storageItem);
		}
	}

	/**
	 * Returns false for any entry that is not a ScanFile, so folders may be passed in.
	 */
	public static boolean matchesDocument(ScanEntry storageItem) {
		if (storageItem instanceof ScanFile) {
			ScanFile file = (ScanFile) storageItem;
			if (file.isHidden()) {
				return false;
			}
			if (file.hasExtension("nomedia")) {
				return false;
			}
			return file.matchesAnyType(FileTypes.DOCUMENT);
		} else {
			return false;
		}
	}
}
