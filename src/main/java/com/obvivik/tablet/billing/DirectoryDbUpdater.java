/*
 * Keeps the local folder database current. updateDatabase runs a gated check through a
 * BackgroundTask. The check asks the configured URL for a newer zipped copy with
 * If-Modified-Since, saves it beside the database file, unpacks its first entry into DirectoryDb
 * and deletes the zip. isUpdateCheckRequired lets the check through only when updates are enabled,
 * at least 2 MB is free and three hours have passed since the last passing check; that time is a
 * static field, so all instances share it. Failures are logged and reported to AnalyticsTracker
 * instead of reaching the caller.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.cleanercore.scanner.ScannerCore;
import com.avast.android.cleanercore.scanner.ScannerService;

import eu.inmite.android.fw.DebugLog;
import eu.inmite.android.fw.ServiceLocator;

import java.io.File;
import okhttp3.OkHttpClient;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DirectoryDbUpdater {

	Context context;
	
	/**
	 * Shared by every instance and starting at 0, so the first check in a process always passes
	 * the interval test; it is stamped only when every gate passes.
	 */
	private static long lastCheckTime;
	ScannerCore scannerCore;

	private final long minFreeSpace = 2 * 1024 * 1024; // 2 MB
	/**
	 * 3 * 60 * 60 * 1000 = 10,800,000 ms; both constants are int products that fit before widening
	 * to long.
	 */
	private final long minUpdateInterval = 3 * 60 * 60 * 1000; // 3 hours

	public DirectoryDbUpdater(Context context, ScannerCore scannerCore) {
		// Only the application context is kept and handed to ServiceLocator.init, so the updater
		// holds no reference to the caller's own context.
		this.context = context.getApplicationContext();
		this.scannerCore = scannerCore;
		
		ServiceLocator.init(this.context);
	}

	public void updateDatabase() {
		
		new BackgroundTask() {
			
			private boolean updated = false;
			
			@Override
			public void doInBackground() {
				// When the gate fails nothing is downloaded and updated stays false.
				if (isUpdateCheckRequired()) {
					ScannerService scannerCore = ServiceLocator.get(ScannerService.class);
					try {
						// An IOException from the request or the file copy reaches the first
						// catch; any other exception thrown while downloading or replacing reaches
						// the second.
						updated = downloadNewDb();

						if (DebugLog.isEnabled()) {
							DebugLog.debug("DirectoryDbUpdater - # of records after update in the folder db: "
									+ ServiceLocator.get(DirectoryDb.class).getRecordCount());
						}
					} catch (IOException ex) {
						AnalyticsTracker.trackError("updateDB_IOException", ex.toString() + ": " + ex.getMessage(), null);
						DebugLog.debug("DirectoryDbUpdater.downloadNewDb() failed", ex);
					} catch (Exception ex) {
						AnalyticsTracker.trackError("updateDB_Exception", ex.toString() + ": " + ex.getMessage(), null);
						DebugLog.error("DirectoryDbUpdater.downloadNewDb() failed", ex);
					}
				}
			}
			
			@Override
			public void onPostExecute() {
				if (context.getResources().getBoolean(R.bool.config_notify_cleaner_db_update)) {
					if (updated) {
					}
				}
			}
		}.execute();
	}
	
	/**
	 * Determines whether the folder DB update check should run now.
	 * 
	 * @return true if updates are allowed, there is enough free space and the minimum interval has passed
	 */
	private boolean isUpdateCheckRequired() {
		
		// Gates run in order and each failing one returns without touching lastCheckTime, so a
		// device with 1.5 MB free against the 2 MB floor is checked again on the very next call
		// rather than after three hours.
		UpdateSettings upd = ServiceLocator.get(UpdateSettings.class);
		if (!upd.isUpdateEnabled())
			return false;
		
		// check the amount of free space
		StorageLocator storageLocator = ServiceLocator.get(StorageLocator.class);
		long freeSpace = storageLocator.getFreeSpace();
		if (freeSpace < minFreeSpace) {
			DebugLog.debug("DirectoryDbUpdater.isUpdateCheckRequired() - not enough free space on device for update " + "(" + SizeFormatter.format(freeSpace) + ")");
			return false;
		}

		long timePassed = System.currentTimeMillis() - lastCheckTime;
		if (timePassed < minUpdateInterval) {
			DebugLog.debug("DirectoryDbUpdater.isUpdateCheckRequired() - less than minimum interval to check");
			return false;
		}

		// Stamped before the download starts, so a download that then fails still blocks further
		// checks for three hours.
		lastCheckTime = System.currentTimeMillis();
		return true;
	}

	private boolean downloadNewDb() throws IOException {
		OkHttpClient store = new OkHttpClient();
		// The local database's update time goes out as If-Modified-Since, so only a copy newer
		// than the local one is asked for.
		long localDbTime = ServiceLocator.get(DirectoryDb.class).getLastUpdateTime();
		String localDbTimeString = HttpDateUtils.format(new Date(localDbTime));
		String url = context.getString(R.string.config_folder_db_url);
		
		HttpRequest request = new HttpRequest.Builder()
			.url(url)
			.header("If-Modified-Since", localDbTimeString)
			.header("Cache-Control", "no-cache")
			.build();
		
		DebugLog.debug("DirectoryDbUpdater.downloadNewDb() - local DB date: - " + localDbTimeString);
		
		HttpResponse response = store.newCall(request).execute();

		String responseTime = response.header("Last-Modified", null);
		DebugLog.debug("DirectoryDbUpdater.downloadNewDb() - responseCode: " + response.code() + " (" + responseTime + ")");
		// An unsuccessful status or a missing Last-Modified header ends here with false and
		// nothing written to disk.
		if (!response.isSuccessful() || responseTime == null) {
			CursorUtils.closeQuietly(response.body().byteStream());
			return false;
		}

		AnalyticsTracker.trackEvent("updateDB_downloaded", null, null);

		DebugLog.debug("DirectoryDbUpdater.downloadNewDb() - download size: " + response.body().contentLength());
		File downloadFile = getDownloadFile();

		// delete any old file if it exists (doesn't matter whether it's correctly deleted)
		downloadFile.delete();
		InputStream ins = response.body().byteStream();
		// The whole body is written to the zip beside directory.db before replaceDb opens it.
		StreamUtils.copyToFile(ins, downloadFile);

		// handle the downloaded file
		replaceDb(HttpDateUtils.parse(responseTime).getTime());
		// Reached even when replaceDb failed, because it catches its own exceptions; on success
		// DirectoryDb carries the server's Last-Modified time, which the next request sends back
		// as If-Modified-Since.
		return true;
	}

	private void replaceDb(long lastModifiedTime) {

		InputStream ins = null;
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(getDownloadFile());
			// Only the first zip entry is used; an archive with no entries makes nextElement
			// throw, and the catch below logs and reports that.
			ZipEntry ze = (ZipEntry) zipFile.entries().nextElement();
			ins = zipFile.getInputStream(ze);
			DebugLog.debug("DirectoryDbUpdater.downloadNewDb() - unpacked item time: " + HttpDateUtils.format(new Date(ze.getTime())));
			ServiceLocator.get(DirectoryDb.class).replace(ins, lastModifiedTime);
			AnalyticsTracker.trackEvent("updateDB_finished", null, null);
		} catch (Exception e) {
			AnalyticsTracker.trackError("updateDB_replaceFailed", e.getMessage(), null);
			DebugLog.error("DirectoryDbUpdater.replaceDB() failed", e);
		} finally {
			// Cleanup runs after success and failure alike, closing the stream and archive and
			// deleting the downloaded zip; errors here are only logged.
			try {
				CursorUtils.closeQuietly(ins);
				if (zipFile != null) {
					zipFile.close();
				}
				getDownloadFile().delete();
			} catch (Exception e) {
				DebugLog.debug("DirectoryDbUpdater.replaceDB() clean up failed", e);
			}
		}
	}

	private File getDownloadFile() {
		// The zip sits beside the database file, for example directory.db.zip in the app's
		// databases folder.
		return FileUtils.create(getDbFile().getPath() + ".zip");
	}

	private File getDbFile() {
		return context.getDatabasePath("directory.db");
	}
}
