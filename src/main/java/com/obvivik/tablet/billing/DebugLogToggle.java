/*
 * Sets the log level to VERBOSE or NONE depending on a force flag and on whether a marker file
 * exists at the root of external storage. It then watches that directory, so creating or deleting
 * the marker switches logging while the app runs. When debug is forced, deleting the marker
 * doesn't turn logging off. The observer starts at construction and reads the marker name set just
 * before it.
 */
package com.obvivik.tablet.billing;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import java.io.File;

/**
 * Default debug logger with debug toggle.
 */
public class DebugLogToggle extends AndroidLogSink {

	private final boolean forceDebug;
	private final String markerFileName;
	private final FileObserver markerObserver;

	public DebugLogToggle(boolean forceDebug) {
		this(forceDebug, null);
	}

	public DebugLogToggle(boolean forceDebug, String markerFileName) {
		this.forceDebug = forceDebug;
		if (markerFileName != null) {
			this.markerFileName = markerFileName;
		} else {
			// This default name is used when the caller gives no marker file name.
			this.markerFileName = "avast-debug"; // default value
		}

		if (this.forceDebug || markerExists()) {
			setLevel(AndroidLogSink.Level.VERBOSE);
		} else {
			setLevel(AndroidLogSink.Level.NONE);
		}

		// Watches the marker's parent directory for creations and deletions. onEvent receives
		// names relative to that directory, which is why they are compared with the bare marker
		// file name.
		markerObserver = new FileObserver(markerFile().getParentFile().getAbsolutePath(), FileObserver.CREATE | FileObserver.DELETE) {
			@Override
			public void onEvent(int event, String path) {
				if (DebugLogToggle.this.markerFileName.equals(path)) {
					if (FileObserver.CREATE == event) {
						Log.i("Debug logging", "Forced debug logging.");
						setLevel(AndroidLogSink.Level.VERBOSE);
					} else if (FileObserver.DELETE == event && !forceDebug) {
						Log.i("Debug logging", "Disabled debug logging.");
						setLevel(Level.NONE);
					}
				}
			}
		};

		markerObserver.startWatching();
	}

	private boolean markerExists() {
		boolean markerExists = false;
		try {
			markerExists = markerFile().exists();
		} catch (Exception e) {
			Log.e("Debug logging", "Can't check '" + markerFileName + "' file presence.", e);
		}
		return markerExists;
	}

	private File markerFile() {
		return new File(Environment.getExternalStorageDirectory(), markerFileName);
	}
}
