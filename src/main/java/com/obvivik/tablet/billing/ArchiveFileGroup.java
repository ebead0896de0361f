/*
 * Gathers archive-type files, plus image, document or media files whose parent is on primary
 * storage, from entry updates.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.FileTypes;

public class ArchiveFileGroup extends FilteredGroup<ScanFile> {

	@Override
	public void onItemUpdated(ScanEntry storageItem) {
		if (storageItem instanceof ScanFile) {
			ScanFile archive = (ScanFile) storageItem;

			// && binds tighter than ||, so the nomedia test guards only the primary-storage branch
			// and an archive-type file is added regardless; hidden files are not excluded here.
			if (!archive.hasExtension("nomedia") && matchesLargeArchive(archive)
					|| archive.matchesAnyType(FileTypes.ARCHIVE, FileTypes.OTHER_ARCHIVE)) {
				addItem(archive);
			}
		}
	}

	private boolean matchesLargeArchive(ScanFile storageItem) {
		return storageItem.getParentItem().isPrimaryStorage()
				&& storageItem.matchesAnyType(FileTypes.IMAGE, FileTypes.DOCUMENT, FileTypes.MEDIA);
	}
}
