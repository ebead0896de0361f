/*
 * Holds folders at two fixed relative paths, claims each reported folder for itself and refreshes
 * folder sizes at the STORAGE stage; entry updates are ignored.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.scanner.ScannerService.Stage;

public class ThumbnailFolderGroup extends FilteredGroup<ScanFolder> {

	public ThumbnailFolderGroup() {
		addPath("/DCIM/.thumbnails");
		addPath("/Pictures/cache");
	}

	@Override
	public void onItemUpdated(ScanEntry item) {
		// noop
	}

	@Override
	public void onScanStage(Stage stage) {
		if (stage == Stage.STORAGE) {
			for (ScanFolder item : getItems()) {
				item.updateSize();
			}
		}
	}

	@Override
	public void onFolderChanged(ScanFolder path) {
		// Claims the folder even when another group owns it, and loads no metadata.
		path.setGroup(this);
		addItem(path);
	}
}
