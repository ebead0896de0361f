/*
 * Splits a list of installed packages or app identifiers into numbered batches and runs worker
 * threads that send each batch as JSON to a cloud scan service. The workers map the verdicts in
 * each response back onto the items by numeric id. There are at most eight workers, and never more
 * than the processor count or the number of batches; they pull batches from one shared queue under
 * a lock. Workers also keep a per-app server value ("hts") in an AppSignatureCache so the next
 * request can send it back, and they collect follow-up requests for apps the server could not
 * judge. Each worker clears its bit in a shared mask when it ends, and the one that clears the
 * last bit reports to the done listener. Listeners and the scan tag should be set before
 * scanPackages or scanIdentifiers, because those start the threads at once.
 */
package com.obvivik.core.cloud;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.obvivik.core.AppSignatureCache;
import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.core.scanners.DetectionInfo;
import com.obvivik.core.scanners.DetectionItem;
import com.ixvozo.toolkit.ToolkitProperties;
import com.ixvozo.toolkit.comm.CommClient;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.uid.UidProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.Adler32;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudScanner {

	/**
	 * Names an app by package name, a manSha value sent as "ms", and an APK path that gives the
	 * location code and is matched against the installed package in lookupPackage; toString leaves
	 * the path out.
	 */
	public static class AppIdentifier {
		public String packageName;
		public String manSha;
		public String apkPath;

		public AppIdentifier(String packageName, String manSha, String apkPath) {
			this.packageName = packageName;
			this.manSha = manSha;
			this.apkPath = apkPath;
		}
		
		@Override
		public String toString() {
			return "AppIdentifier{" +
					"packageName='" + packageName + '\'' +
					", manSha='" + manSha + '\'' +
					'}';
		}
	}

	/**
	 * One app in a batch. Its id is unique across every batch of one scan and keys both the
	 * request and the response "apks" objects. hasResult is set for a clean or malicious verdict,
	 * and result is filled only for a detection.
	 */
	public static class ScanItem {
		// item backed by an installed package

		public ScanItem(PackageInfo pi, int id) {
			this.packageInfo = pi;
			this.id = id;
		}

		// item backed by an identifier, optionally with its package info

		public ScanItem(AppIdentifier identifier, PackageInfo pi, int id) {
			this.packageInfo = pi;
			this.identifier = identifier;
			this.id = id;
		}

		public PackageInfo packageInfo;

		public AppIdentifier identifier;

		public boolean hasResult;
		public DetectionItem.DetectionCallback result;
		public int id;
		/**
		 * Signature hash computed in sendBatch and reused by persistResult as part of the cache
		 * key.
		 */
		private String hash;
		/**
		 * The hts found in the cache before sending, or null when there was none; null makes
		 * persistResult insert a row instead of updating one.
		 */
		private Long cachedHash;
		/**
		 * The hts returned by the server, set only for items that have packageInfo.
		 */
		private Long newHash;

		@Override
		public String toString() {
			return "AppInfo [pi=" + packageInfo + ", res=" + result
					+ ", hasResult=" + hasResult + ", id=" + id + "]";
		}
	}

	/**
	 * batchId is the 0-based sequence number, sent as "bid" together with the total batchCount as
	 * "nob".
	 */
	private static class ScanBatch {

		public ScanBatch(ArrayList<ScanItem> items, int batchId) {
			this.items = items;
			this.batchId = batchId;
		}

		public ArrayList<ScanItem> items;
		public int batchId;
	}

	/**
	 * The class responsible for submitting the batches to the cloud and
	 * processing the scan results.
	 */
	private class CloudScanWorker implements Runnable {

		private int workerIndex;
		/**
		 * Each worker owns its client, so getResults in processResponse reads the answer to this
		 * worker's own last send.
		 */
		private CommClient commClient = new CommClient();

		public CloudScanWorker(int index) {
			workerIndex = index;
		}

		/**
		 * formats and sends a batch to the cloud via http
		 * 
		 * @param batch
		 *            the batch to send
		 * @return the communication result
		 * @throws JSONException
		 */
		private int sendBatch(ScanBatch batch) throws JSONException {

			// The request carries data type 100 and metadata under key "100", which holds protocol
			// version 3, an "apks" map keyed by item id, and debug info.
			JSONObject urlParams = new JSONObject();

			CommClient.fillParams(context, urlParams, false, true, false, true,
					true, false, true);

			JSONArray dataTypes = new JSONArray();
			dataTypes.put(100);

			JSONObject metadata = new JSONObject();
			JSONObject apks = new JSONObject();

			Adler32 adler = new Adler32();

			// An identifier supplies "ms" and a location from its apkPath. packageInfo, when
			// present, then overrides the name and location and adds signature, version and size
			// fields. An item with neither is left out of "apks".
			for (ScanItem scanItem : batch.items) {
				// A failure on one item is logged and skips only that item; the rest of the batch
				// is still sent.
				try {
					JSONObject item = new JSONObject();
					int loc = 0;
					String packageName = null;
					if (scanItem.identifier != null) {
						item.put("ms", scanItem.identifier.manSha);
						packageName = scanItem.identifier.packageName;
						loc = DetectionItem
								.getLocation(scanItem.identifier.apkPath)
								.getValue();
					} 
					if (scanItem.packageInfo != null) {
						PackageInfo pi = scanItem.packageInfo;
						packageName = pi.packageName;
						loc = getLocation(pi).getValue();

						String hash = AppSignatureCache.getSignatureHash(pi);
						scanItem.hash = hash;
						item.put("ds", hash);
						item.put("vc", pi.versionCode);
						// Adler-32 of the versionName bytes, or 0 when versionName is null.
						item.put("vh", versionHash(adler, pi));

						long fs = fileSize(pi);
						item.put("fs", fs);

						// Looked up with package, signature hash, version code, version name and
						// file size; the result is kept on the item so persistResult can choose
						// between update and insert.
						Long cacheHash = historyDb.getCloudHts(packageName, hash, pi.versionCode, pi.versionName, fs);
						scanItem.cachedHash = cacheHash;
						if (cacheHash != null) {
							item.put("hts", cacheHash.longValue());
						}
					} 
					if (packageName != null) {
						item.put("bp", packageName);
						item.put("l", loc);
						// getInstallerPackageName throws IllegalArgumentException for a package
						// that is not installed; installer then stays null, and org.json drops the
						// "m" key when putting null.
						String installer = null;
						try {
							installer = packageManager.getInstallerPackageName(packageName);
						} catch (IllegalArgumentException e) {
							Logger.debug(e.getMessage());
						}
						item.put("m", installer);

						// The string id must match the key processResponse looks up.
						apks.put(Integer.toString(scanItem.id), item);
					} 
				} catch (Exception e) {
					Logger.exception(e);
				}
			}
			JSONObject debugdata = new JSONObject();
			debugdata.put("bid", batch.batchId);
			debugdata.put("nob", batchCount);
			debugdata.put("scan", scanTag);

			JSONObject dtmetadata = new JSONObject();
			dtmetadata.put("pver", 3);
			dtmetadata.put("apks", apks);
			dtmetadata.put("debug", debugdata);

			metadata.put(Integer.toString(100), dtmetadata);

			Logger.debug(metadata.toString());

			// run treats 0 as success and any other value as a comm error; the test endpoint is
			// chosen by the toolkit property.
			int err = commClient.send(context, urlParams, dataTypes, metadata,
					deviceUid, ToolkitProperties.useTestServer(context) ? "https://cloud-scan-test.example"
							: "https://cloud-scan.example");

			Logger.debug("scan comm result:" + err);

			return err;
		}

		/**
		 * Used both for the "fs" field and for the cache key, so a changed APK size gives a
		 * different key; File.length is 0 for a missing file.
		 */
		private long fileSize(PackageInfo pi) {
			return new File(pi.applicationInfo.sourceDir).length();
		}

		/**
		 * The Adler32 object is shared across a batch, so reset is needed or each checksum would
		 * include earlier items; for "1.0" the bytes 49, 46 and 48 give a=144 and b=290, so the
		 * value is 290*65536+144 = 19005584.
		 */
		private long versionHash(Adler32 adler, PackageInfo pi) {
			long vh = 0;
			if (pi.versionName != null) {

				adler.reset();
				adler.update(pi.versionName.getBytes());
				vh = adler.getValue();
			}
			return vh;
		}

		/**
		 * Writes only for items with packageInfo and a newHash that differs from cachedHash: it
		 * updates when a cached row existed and inserts otherwise. For example, cached 5 and new 7
		 * updates to 7, while cached 7 and new 7 writes nothing. The fields are cleared only after
		 * a write.
		 */
		private void persistResult(ScanItem res) {
			if (res.packageInfo != null) {
				if (res.newHash != null) {
					if (res.cachedHash == null
							|| res.newHash.longValue() != res.cachedHash
									.longValue()) {
						if (res.cachedHash != null) {
							// cache already exists so just update the hts
							historyDb.updateCloudHts(res.packageInfo.packageName, res.hash,
									res.packageInfo.versionCode, res.packageInfo.versionName,
									fileSize(res.packageInfo),
									res.newHash);
						} else {
							historyDb.saveApp(res.packageInfo.packageName, res.hash,
									res.packageInfo.versionCode, res.packageInfo.versionName,
									fileSize(res.packageInfo),
									res.newHash);
						}
						// clear those for next transaction
						res.hash = null;
						res.cachedHash = null;
						res.newHash = null;
					}
				}
			}
		}

		/**
		 * Only packageInfo-backed items keep the server's hts, since only they have the fields
		 * that make up the cache key.
		 */
		private void readCachedHash(ScanItem res, JSONObject apk)
				throws JSONException {
			if (res.packageInfo != null && apk.has("hts")) {
				// this is the updated hash
				res.newHash = apk.getLong("hts");
			}
		}

		/**
		 * rc>0 together with "mal" is a type-1 detection with code, name and db (default 0), and
		 * rc 0 is clean. A negative rc, or a positive rc without "mal", counts as unknown. Without
		 * "rc" the app is also unknown, and a "url" plus "method" queues a PendingRequest that
		 * prefers the identifier over packageInfo.
		 */
		private void applyVerdict(ScanItem appInfo, String packageName, JSONObject jres) throws JSONException {
			if (jres.has("rc")) {
				int resultCode = jres.getInt("rc");
				if (resultCode > 0 && jres.has("mal")) {
					// a positive result code with a name is a detection
					appInfo.hasResult = true;
					appInfo.result = new DetectionItem.DetectionCallback();
					appInfo.result.type = 1;
					appInfo.result.code = resultCode;
					appInfo.result.name = jres
							.getString("mal");
					if (jres.has("db")) {
						appInfo.result.db = jres
								.getInt("db");
					} else {
						appInfo.result.db = 0;
					}

					Logger.debug("cloud found bad " + packageName + " , res: "
							+ appInfo.result.toString());

				} else if (resultCode == 0) {
					// no malicious
					appInfo.hasResult = true;
					Logger.debug("cloud found clean " + packageName);
				} else {
					// unknown
					++unknownCount;
					Logger.debug("cloud found unknown " + packageName);
				}
			} else {
				Logger.debug("cloud found unknown " + packageName);
				++unknownCount;

				// if we are required to perform additional action
				if (jres.has("url")
						&& jres.has("method")) {
					// in order to return to caller to do the work
					synchronized (lock) {
						if (appInfo.identifier != null) {
							pendingRequests.add(new PendingRequest(jres
									.getString("url"), jres
									.getString("method"),
									appInfo.identifier));
						} else {
							pendingRequests.add(new PendingRequest(jres
									.getString("url"), jres
									.getString("method"),
									appInfo.packageInfo));
						}
					}
				}
			}
		}

		/**
		 * Null results mark nothing, although run still persists and reports the items. A response
		 * without key "100" throws JSONException, and run then skips this batch entirely.
		 */
		private void processResponse(ScanBatch batch) throws JSONException {
			JSONObject results = commClient.getResults();
			if (results == null) {
				Logger.debug("null results");
			} else {

				JSONObject metadata = results.getJSONObject(Integer
						.toString(100));

				Logger.debug(metadata.toString());

				if (metadata.has("apks")) {
					// process apks first
					JSONObject apkResults = metadata
							.getJSONObject("apks");
					for (ScanItem appInfo : batch.items) {
						String packageName = null;
						// take the name from the identifier if there is one,
						// else from the package
						if (appInfo.identifier != null) {
							packageName = appInfo.identifier.packageName;
						} else {
							// identifier is null only for items made by scanPackages, which always
							// pass a PackageInfo.
							packageName = appInfo.packageInfo.packageName;
						}
						String id = Integer.toString(appInfo.id);
						if (apkResults.has(id)) {
							JSONObject jres = apkResults
									.getJSONObject(id);

							applyVerdict(appInfo, packageName, jres);
							readCachedHash(appInfo, jres);

						} else { // no knowledge about this apk, so we'll
									// consider it scanned and clean
							appInfo.hasResult = true;
							Logger.debug("cloud found clean " + packageName);
						}
					}
				}
				// server kill switch
				if (metadata.has("kill")) {
					boolean isKill = metadata.getBoolean("kill");
					if (isKill) {
						DatabaseStatusChecker dsc = new DatabaseStatusChecker(
								context);
						dsc.setKillSwitch(true);
						// stop contacting the server
						stop();
					}
				}
			}
		}

		/**
		 * All of this worker's writes run in one transaction: endTransaction commits only when
		 * setTransactionSuccessful was reached, so an exception partway through rolls them all
		 * back.
		 */
		protected void persistBatch(LinkedList<ScanItem> batchResults, SQLiteDatabase readDb) {
			try {
				readDb.beginTransaction();
				for (ScanItem ai : batchResults) {
					persistResult(ai);
				}
				readDb.setTransactionSuccessful();
			} catch (Exception ex) {
				Logger.exception(ex);
			} finally {
				if (readDb != null) {
					readDb.endTransaction();
				}
			}

		}

		@Override
		public void run() {

			SQLiteDatabase readDb = null;
			// Results are collected across every batch this worker handles and written once, in
			// the finally block.
			LinkedList<ScanItem> batchResults = new LinkedList<ScanItem>();

			try {
				readDb = historyDb.openDatabase();
				while (running) {
					// try to take the next batch. this is thread-safe
					ScanBatch batch = takeBatch();
					if (batch == null) {
						// no more batches
						break;
					}

					try {

						// send the batch to the cloud
						int err = sendBatch(batch);
						// errOccurd reports this batch, while the shared commError stays true for
						// the rest of the scan once any worker fails.
						boolean errOccurd = false;
						if (err == 0) {
							// process the scan results

							processResponse(batch);
							// Only batches that got an answer are persisted.
							batchResults.addAll(batch.items);

						} else {
							commError = true;
							errOccurd = true;
							Logger.debug("cloud scan thread " + workerIndex
									+ " comm error");
						}
						// The listener is called on this worker thread.
						if (resultListener != null) {
							resultListener.onBatchDone(batch.items, errOccurd);
						}
					} catch (JSONException e) {
						// A JSON error skips only this batch, which is neither persisted nor
						// reported; the loop goes on with the next batch.
						Logger.exception(e);
					}

				}
			} catch (Exception ex) {
				Logger.exception(ex);
			} finally {

				// we are here either because (1) no more batches (2) error
				// occurred or (3) contacting the server is useless
				persistBatch(batchResults, readDb);

				// This runs after persisting, so the done listener fires only after this worker's
				// writes.
				onWorkerDone(workerIndex);

				historyDb.closeDatabase();
			}
		}
	}

	/**
	 * Each constructor sets only one of identifier and packageInfo, next to the url and method the
	 * server asked for.
	 */
	public static class PendingRequest {

		public PendingRequest(String url, String method, PackageInfo pinfo) {
			this.url = url;
			this.method = method;
			this.packageInfo = pinfo;
		}

		public PendingRequest(String url, String method, AppIdentifier ai) {
			this.url = url;
			this.method = method;
			this.identifier = ai;
		}

		public String url;
		public String method;

		public AppIdentifier identifier;
		public android.content.pm.PackageInfo packageInfo;
	}

	private AppSignatureCache historyDb;

	/**
	 * Filled by the scan methods before the threads start, and drained by takeBatch under lock.
	 */
	private LinkedList<ScanBatch> pendingBatches = new LinkedList<ScanBatch>();

	private Context context;

	private int maxPerBatch;

	private int batchCount;

	private String deviceUid;

	private PackageManager packageManager;

	private int unknownCount;

	/**
	 * Volatile because every worker loop reads it while stop() clears it from another thread.
	 */
	private volatile boolean running;

	/**
	 * Bit i is set for each started worker; three workers give 0b111 = 7.
	 */
	private int workerMask = 0;

	/**
	 * Replaced with a new list at each start and handed to the done listener once all workers end.
	 */
	private LinkedList<PendingRequest> pendingRequests = new LinkedList<PendingRequest>();

	private ScanDoneListener doneListener;

	private BatchDoneListener resultListener;
	private String scanTag;

	private boolean commError = false;

	/**
	 * Guards pendingBatches, workerMask and pendingRequests.
	 */
	private final Object lock = new Object();

	public static interface BatchDoneListener {
		void onBatchDone(List<ScanItem> items, boolean commErrOccurd);
	}

	public static interface ScanDoneListener {
		void onScanDone(List<PendingRequest> unknowns, boolean commErrOccurd);
	}

	public CloudScanner(Context ctx, int maxPerBatch) {
		this.context = ctx.getApplicationContext();
		this.historyDb = new AppSignatureCache(ctx);

		deviceUid = UidProvider.getUid(ctx);

		packageManager = ctx.getPackageManager();

		// A non-positive size means no limit, so everything goes in a single batch.
		this.maxPerBatch = maxPerBatch <= 0 ? Integer.MAX_VALUE : maxPerBatch;
	}

	/**
	 * Returns the installed info with signatures, or null when the package is missing or is
	 * installed from a sourceDir other than the identifier's apkPath, so data from a different APK
	 * file is never attached.
	 */
	private PackageInfo lookupPackage(AppIdentifier identifier) {
		PackageInfo pi = null;
		try {
			pi = packageManager.getPackageInfo(identifier.packageName, PackageManager.GET_SIGNATURES);
		} catch (Exception ex) {
			Logger.debug(ex.getMessage());
		}
		if (null != pi) {
			if (!pi.applicationInfo.sourceDir.equals(identifier.apkPath)) {
				pi = null;
			}
		}
		return pi;
	}

	public static DetectionInfo.Location getLocation(PackageInfo pi) {
		DetectionInfo.Location loc;
		String path = pi.applicationInfo.sourceDir;
		loc = DetectionItem.getLocation(path);
		return loc;
	}

	/**
	 * Clears this worker's bit and calls the listener outside the lock only when the mask reaches
	 * zero. With mask 0b101, worker 0 leaves 0b100 (not done), and then worker 2 leaves 0, which
	 * is done.
	 */
	private void onWorkerDone(int workerIndex) {
		boolean alldone = true;
		synchronized (lock) {
			int mask = (1 << workerIndex);
			workerMask &= ~mask;
			if (workerMask != 0) {
				alldone = false;
			}
		}

		if (alldone) {
			if (doneListener != null) {
				Logger.debug("cloud scan done" + (commError?" with comm error" :""));
				doneListener.onScanDone(pendingRequests, commError);
			}
		}
	}

	/**
	 * The worker count is min(processors, 8, batches): 4 cores and 10 batches give 4 workers,
	 * while 4 cores and 2 batches give 2. All bits are set before any thread starts, so a worker
	 * that ends early cannot see a zero mask.
	 */
	private void startWorkers() {
		commError = false;
		pendingRequests = new LinkedList<PendingRequest>();
		final int maxWorkers = 8;
		int workerCount = Runtime.getRuntime().availableProcessors();
		if (workerCount > maxWorkers) {
			workerCount = maxWorkers;
		}
		workerCount = pendingBatches.size() > workerCount ? workerCount
				: pendingBatches.size();
		for (int i = 0; i < workerCount; ++i) {
			workerMask |= (1 << i);
		}

		running = true;
		for (int i = 0; i < workerCount; ++i) {
			Thread t = new Thread(new CloudScanWorker(i));
			t.setName("CloudScan" + i);
			t.start();
		}

	}

	/**
	 * poll returns null on an empty queue, which ends the calling worker's loop.
	 */
	private ScanBatch takeBatch() {
		// thread safe access to the list
		synchronized (lock) {
			return pendingBatches.poll();
		}
	}

	public void stop() {
		running = false;
	}

	public void setDoneListener(ScanDoneListener listener) {
		doneListener = listener;
	}

	public void setResultListener(BatchDoneListener listener) {
		resultListener = listener;
	}

	public void setScanTag(String tag) {
		scanTag = tag;
	}

	/**
	 * Ids run from 0 across all batches. For example, 7 packages with maxPerBatch 3 give id groups
	 * [0,1,2], [3,4,5] and [6], with batchIds 0 to 2 and batchCount 3. An empty list makes no
	 * batches and starts no workers.
	 */
	public void scanPackages(List<PackageInfo> packages) {

		// partition the apps to chunks of maxPerBatch size
		int counter = 0;
		int totalSize = packages.size();
		int idCounter = 0;
		for (Iterator<PackageInfo> iter = packages.iterator(); iter.hasNext();) {
			int sz = (totalSize - idCounter) > maxPerBatch ? maxPerBatch
					: (totalSize - idCounter);
			ArrayList<ScanItem> apps = new ArrayList<ScanItem>(sz);

			for (int i = 0; i < maxPerBatch && iter.hasNext(); ++i) {
				ScanItem ai = new ScanItem(iter.next(), idCounter++);
				apps.add(ai);
			}
			pendingBatches.add(new ScanBatch(apps, counter++));
		}
		batchCount = counter;

		startWorkers();
	}

	/**
	 * Batches are built the same way as in scanPackages. With needsLookupInfo, each identifier is
	 * resolved on the calling thread, so items installed at the same path also get signature,
	 * version and cache fields.
	 */
	public void scanIdentifiers(List<AppIdentifier> apps,
			boolean needsLookupInfo) {
		// our counter that would help us get the response for the correct
		// app and assign it

		// partition the apps to chunks of maxPerBatch size
		int counter = 0;
		int totalSize = apps.size();
		int idCounter = 0;
		for (Iterator<AppIdentifier> iter = apps.iterator(); iter.hasNext();) {
			int sz = (totalSize - idCounter) > maxPerBatch ? maxPerBatch
					: (totalSize - idCounter);
			ArrayList<ScanItem> appinfos = new ArrayList<ScanItem>(sz);

			for (int i = 0; i < maxPerBatch && iter.hasNext(); ++i) {
				AppIdentifier ai = iter.next();
				PackageInfo pi = null;
				if (needsLookupInfo) {
					pi = lookupPackage(ai);
				}
				ScanItem appInfo = new ScanItem(ai, pi, idCounter++);

				appinfos.add(appInfo);
			}
			ScanBatch batch = new ScanBatch(appinfos, counter++);
			pendingBatches.add(batch);
		}
		batchCount = counter;

		// start
		startWorkers();
	}
}
