/*
 * Collects folders reported as changed, loading their metadata and claiming them for this group.
 * Supplies path strings read once from the alone-dir list in DirectoryDb, and recomputes folder
 * sizes at the STORAGE stage.
 */
package com.obvivik.tablet.billing;

import com.avast.android.cleanercore.exception.DbOpenException;
import com.avast.android.cleanercore.internal.directorydb.model.AloneDir;
import com.avast.android.cleanercore.scanner.ScannerService.Stage;

import eu.inmite.android.fw.DebugLog;
import eu.inmite.android.fw.ServiceLocator;

import java.sql.SQLException;
import java.util.Set;

public class SharedFoldersGroup extends FilteredGroup<ScanFolder> {

	private boolean loaded;

	@Override
	public void onFolderChanged(ScanFolder path) {
		// Claims the folder even when another group already owns it, unlike FilteredGroup.addItem,
		// which claims only unowned folders.
		path.setGroup(this);
		path.loadMetadata();
		addItem(path);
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
	public Set<String> getPaths() {
		// The first call reads the database and later calls return the same set, so a database
		// replaced afterwards is not reread by this instance.
		loadPaths();
		return super.getPaths();
	}

	/**
	 * synchronized so that concurrent first calls read the database only once.
	 */
	private synchronized void loadPaths() {
		if (loaded) {
			return;
		}
		loaded = readSharedFolders();
	}

	// marks the paths as loaded even when the DB could not be read
	private boolean readSharedFolders() {
		DirectoryDb db = ServiceLocator.get(DirectoryDb.class);
		try {
			for (AloneDir item : db.getAloneDirs()) {
				addPath(item.getPath());
			}
		} catch (DbOpenException e) {
			DebugLog.debug("SharedFoldersGroup - no DB loaded", e);
		} catch (SQLException e) {
			DebugLog.debug("SQL Error", e);
		}
		return true;
	}
}
