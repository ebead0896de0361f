/*
 * Walks the installed packages, or one named package, as a series of scan steps. Steps come either
 * from a local iterator or, once startCloudScan turns on cloud mode, from a snapshot array that is
 * handed out after the cloud lookup ends or times out. The constructor builds and filters the
 * list; when freeRide is set, packages the filter drops are still emitted at the end as complete
 * items. The caller drives nextItem and hasMore, while the cloud listeners and a timeout thread
 * run on other threads and share state under cloudLock. With a time limit, throttle sleeps between
 * some items so the scan spreads over that limit.
 */
package com.obvivik.core.scanners;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obvivik.core.apploader.AppLoaderService;
import com.obvivik.core.apploader.UpdateDatabaseHelper;
import com.obvivik.core.cloud.CloudScanner;
import com.obvivik.core.scanners.data.AppScanResultItem;
import com.ixvozo.toolkit.browser.BrowserUtils;
import com.ixvozo.toolkit.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PackageScanner extends ScanSession {

	/**
	 * Packages to report, including those kept for the rest pass; this is the denominator for both
	 * computeProgress and remainingCount.
	 */
	private int totalPackages;
	/**
	 * Incremented once per createItem call, so it counts emitted steps rather than finished scans.
	 */
	private int scannedCount;
	private Context appContext;
	private List<PackageInfo> pendingPackages;
	private Iterator<PackageInfo> packageIterator;
	/**
	 * Packages the full-mode filter rejected but kept because freeRide was set; they are emitted
	 * last through restIterator.
	 */
	private LinkedList<PackageInfo> skippedPackages = new LinkedList<PackageInfo>();
	private Iterator<PackageInfo> restIterator;
	/**
	 * Milliseconds, or -1 when no positive limit was given; only a positive value turns on
	 * throttling.
	 */
	private long timeLimit;
	private boolean firstRun = true;
	/**
	 * Set on the first nextItem call, so the time budget starts with the first requested item, not
	 * at construction.
	 */
	private long startTime;

	/**
	 * Per-item sleep used before the limit expires; it is computed once, and zero means it has not
	 * been computed yet.
	 */
	private long minimalSleep;
	/**
	 * Per-item sleep used after the limit expires; it is computed once and capped at 100 ms.
	 */
	private long restSleep;
	/**
	 * Time the previous sleep ended; the next sleep subtracts the time spent since then.
	 */
	private long lastSleepStart;
	private CloudScanner cloudScanner;
	/**
	 * Cloud items that came back with a result; CloudItemCollector fills it, nextItem drains it,
	 * and cloudLock guards it.
	 */
	private LinkedList<CloudScanner.ScanItem> pendingResults;
	private boolean cloudMode;
	/**
	 * Guards the cloud state shared by nextItem, hasMore, getProgress, both cloud listeners and
	 * the timeout thread.
	 */
	private final Object cloudLock = new Object();
	/**
	 * True from startCloudScan until the done listener or the timeout thread clears it; while it
	 * is true, nextItem yields only progress steps.
	 */
	private boolean cloudScanPending;
	/**
	 * Snapshot of the pending packages, indexed by the ScanItem id the collector uses; a slot is
	 * nulled once its package is queued or emitted, so no package is emitted twice.
	 */
	private PackageInfo[] cloudPackages;
	private int nextPackageIndex = 0;
	/**
	 * Cloud-mode packages not yet emitted; hasMore stays true while this is positive.
	 */
	private int remainingCloud;
	private long cloudStartTime;
	private boolean fastMode;
	private int scanSource;
	/**
	 * Percentage that grows by 0.55 per progress step while the cloud lookup is pending; local
	 * progress later fills the rest up to 100.
	 */
	private float cloudProgress;

	public PackageScanner(int scanSource, ArrayList<AppScanResultItem> knownApps, String targetPackage, Context appContext, boolean scanSystem, boolean freeRide, Runnable runnable, boolean selectiveScan, int timeLimitInSeconds) {
		// Seconds to milliseconds, e.g. 30 becomes 30000; zero or a negative value gives -1.
		this.timeLimit = timeLimitInSeconds > 0 ? timeLimitInSeconds * 1000 : -1;
		this.fastMode = selectiveScan;
		this.scanSource = scanSource;
		this.appContext = appContext.getApplicationContext();
		setCallback(runnable);
		PackageManager pm = appContext.getPackageManager();

		List<PackageInfo> packages = null;
		// A named package gives a one-element list; if the lookup fails, packages stays null, the
		// scanner never becomes ready and hasMore returns false.
		if (targetPackage != null) {
			try {
				PackageInfo packageInfo = pm.getPackageInfo(targetPackage, PackageManager.GET_SIGNATURES);
				packages = new LinkedList<PackageInfo>();
				packages.add(packageInfo);
			} catch (Exception e) {
				Logger.error(e);
			}
		} else {
			packages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);
		}

		if (packages != null) {
			filterPackages(knownApps, appContext.getPackageName(), scanSystem, freeRide, packages);
			// Counted after filtering so kept skipped packages still add to the total, e.g. 40
			// pending plus 10 skipped gives 50.
			totalPackages = packages.size() + skippedPackages.size();
			// An empty main list leaves the scanner not ready and pendingPackages null, so
			// startCloudScan does nothing.
			if (!packages.isEmpty()) {
				pendingPackages = packages;
				packageIterator = packages.iterator();
				setReady(true);
			}
		}
	}


	/**
	 * The complete flag and the delegate carry a cloud verdict when there is one; each call adds
	 * to scannedCount, which drives progress and throttling.
	 */
	private DetectionItem createItem(PackageInfo info, boolean complete, DetectionItem.DetectionCallback delegate) {
		DetectionInfo.Location location = CloudScanner.getLocation(info);
		DetectionItem item = new DetectionItem(info.packageName, info.applicationInfo.sourceDir, DetectionItem.DetectionSource.APK, scanSource, location, complete, delegate);
		item.setPackageName(info.packageName);
		scannedCount++;
		return item;
	}

	/**
	 * Removes every entry with the given name, including duplicates.
	 */
	private void removePackage(String packageName, List<PackageInfo> packages) {
		Iterator<PackageInfo> iterator;
		iterator = packages.iterator();
		while (iterator.hasNext()) {
			PackageInfo candidate = iterator.next();
			if (candidate.packageName.equals(packageName)) {
				iterator.remove();
			}
		}
	}


	/**
	 * Filters the list in place. Full mode removes this app, packages already listed in knownApps
	 * and anything isCandidate rejects; rejected packages are kept in skippedPackages only with
	 * freeRide. Selective mode removes only this app.
	 */
	private void filterPackages(ArrayList<AppScanResultItem> knownApps, String thisPackage, boolean scanSystem, boolean freeRide, List<PackageInfo> packages) {
		if (!fastMode) {
			HashSet<String> knownSet = new HashSet<String>(knownApps.size());
			for (AppScanResultItem item : knownApps) {
				knownSet.add(item.getName());
			}

			Iterator<PackageInfo> iterator = packages.iterator();
			while (iterator.hasNext()) {
				PackageInfo candidate = iterator.next();

				if (candidate.packageName.equals(thisPackage)) {
					// no interest in scanning itself
					iterator.remove();
					continue;
				}

				if (!isCandidate(scanSystem, knownSet, candidate)) {
					iterator.remove();
					if (freeRide) {
						skippedPackages.add(candidate);
					}
				}

			}
		} else {
			// only the app itself is excluded
			removePackage(thisPackage, packages);
		}

		// restIterator stays null when nothing was skipped, and hasRestPackages treats null as
		// empty.
		if (!skippedPackages.isEmpty()) {
			restIterator = skippedPackages.iterator();
		}
	}

	/**
	 * True only for a package that is not already known, whose APK file exists and is readable,
	 * and that is not a system app unless scanSystem is set.
	 */
	private boolean isCandidate(boolean scanSystem, HashSet<String> knownSet, PackageInfo candidate) {
		if (!(knownSet.contains(candidate.packageName))) {
			File file = new File(candidate.applicationInfo.sourceDir);
			if (file.exists() && file.canRead()) {
				DetectionInfo.Location location = CloudScanner.getLocation(candidate);
				if (scanSystem || !location.equals(DetectionInfo.Location.SYSTEM)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean hasPendingPackages() {
		return packageIterator != null && packageIterator.hasNext();
	}

	private boolean hasRestPackages() {
		return restIterator != null && restIterator.hasNext();
	}

	/**
	 * Returns a fraction from 0 to 1, e.g. 5 of 20 gives 0.25; with no packages at all it reports
	 * 1, meaning done.
	 */
	private float computeProgress() {
		float progress;
		if (totalPackages > 0) {
			progress = (float) scannedCount / totalPackages;
		} else {
			progress = 1F;
		}
		return progress;
	}

	private boolean hasTimeLimit() {
		return timeLimit > 0;
	}

	/**
	 * Sleeps only when a time limit is set and records when the sleep ended for the next call; any
	 * exception is logged and the scan goes on.
	 */
	private void throttle() {
		try {
			if (hasTimeLimit()) {

				long sleepTime = computeSleepTime();

				// avoid the unthinkable.
				if (sleepTime <= 0) {
					// Covers work that overran its slot, so at least a 1 ms sleep still happens.
					sleepTime = 1;
				}

				try {
					Thread.sleep(sleepTime);
				} catch (InterruptedException e) {
					// there's no point trying again!
				}
				lastSleepStart = System.currentTimeMillis();
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}

	/**
	 * Before the limit expires, the remaining time is split evenly over the items left, e.g. 60000
	 * ms left and 30 remaining gives 2000 ms each; later calls sleep only what remains of that
	 * slot. After the limit, a 5000 ms budget is spread over the remaining items and capped at 100
	 * ms, e.g. 10 remaining gives 500, which is cut to 100.
	 */
	private long computeSleepTime() {
		long sleepTime;
		long currentTime = System.currentTimeMillis();

		if (currentTime - startTime < timeLimit) {
			// 1. simple scanning is at work - until timeLimit
			if (minimalSleep == 0) {
				// this is the first time
				minimalSleep = (timeLimit - (currentTime - startTime)) / (remainingCount());
				Logger.info("sleepTimeMinimal = " + minimalSleep);
				sleepTime = minimalSleep;
			} else {
				// otherwise, just get the rest of the previous sleep time
				sleepTime = minimalSleep - (System.currentTimeMillis() - lastSleepStart);
			}
		} else {
			// 2. processing the rest
			if (restSleep == 0) {
				restSleep = 5000 / remainingCount();
				if (restSleep > 100) {
					restSleep = 100;
				}
				Logger.info("sleepTimeForTheRest = " + restSleep);
				sleepTime = restSleep;
			} else {
				// otherwise, just get the rest of the previous sleep time
				sleepTime = restSleep - (System.currentTimeMillis() - lastSleepStart);
			}
		}
		return sleepTime;
	}

	private int remainingCount() {
		// The +1 counts the item just created, since createItem raises scannedCount before
		// throttle runs; it also makes the result 1 rather than 0 when every package has been
		// counted.
		return totalPackages - scannedCount + 1;
	}

	@Override
	public ScanCategories.ScanCategory getType() {
		return ScanCategories.ScanCategory.PACKAGES;
	}

	/**
	 * Moves each item that has a result, and whose slot is still filled, into pendingResults and
	 * clears that slot, so nextItem emits it with its verdict; items without a result stay in
	 * cloudPackages.
	 */
	private class CloudItemCollector implements CloudScanner.BatchDoneListener {

		@Override
		public void onBatchDone(List<CloudScanner.ScanItem> scanItems, boolean isPartial) {
			synchronized (cloudLock) {
				if (scanItems != null) {
					for (CloudScanner.ScanItem item : scanItems) {
						if (item.hasResult && cloudPackages[item.id] != null) {
							pendingResults.add(item);
							cloudPackages[item.id] = null;
						}
					}
				}
			}
		}
	}

	/**
	 * When the cloud scan ends, clears the pending state so nextItem starts emitting items. It
	 * then sends the listed packages to AppLoaderService as parallel arrays of names and APK
	 * paths, with high priority.
	 */
	private class ResultNotifier implements CloudScanner.ScanDoneListener {
		@Override
		public void onScanDone(List<CloudScanner.PendingRequest> packagesarr2update, boolean isPartial) {

			synchronized (cloudLock) {
				cloudScanPending = false;
				cloudLock.notifyAll();
			}
			// Makes the scanner ready again so the caller resumes pulling items.
			setReady(true);
			String[] bpackages = new String[packagesarr2update.size()];
			String[] bApkPaths = new String[packagesarr2update.size()];

			int i = 0;
			for (CloudScanner.PendingRequest request : packagesarr2update) {
				bpackages[i] = request.packageInfo.packageName;
				bApkPaths[i] = request.packageInfo.applicationInfo.sourceDir;
				i++;
			}
			Intent intent = new Intent(appContext, AppLoaderService.class);
			intent.setAction("add_apk");
			intent.putExtra("bpack", bpackages);
			intent.putExtra("path", bApkPaths);
			intent.putExtra("priority", UpdateDatabaseHelper.Priority.HIGH.name());
			appContext.startService(intent);
		}
	}

	/**
	 * Enters cloud mode only when packages are pending, selective mode is off, the cloud is not
	 * disabled in settings and the browser check passes, and returns whether it did. Because
	 * pendingPackages is then cleared, a second call returns false.
	 */
	public boolean startCloudScan(int settingCloudEnable, String scanId) {
		boolean done = false;

		if (pendingPackages != null && !pendingPackages.isEmpty()) {
			UpdateSettings settings = new UpdateSettings(appContext);
			cloudMode = !fastMode && !settings.isCloudDisabled() && BrowserUtils.isBrowserAvailable(appContext);
			if (cloudMode) {
				done = true;
				// Not ready while the lookup runs; the timeout thread and the done listener set it
				// back.
				setReady(false);
				// From here on hasPendingPackages is false, so the local branch cannot emit the
				// same packages a second time.
				packageIterator = null;

				remainingCloud = pendingPackages.size();
				cloudPackages = new PackageInfo[remainingCloud];
				int i = 0;
				for (PackageInfo packageInfo : pendingPackages) {
					cloudPackages[i] = packageInfo;
					i++;
				}

				pendingResults = new LinkedList<CloudScanner.ScanItem>();
				cloudScanner = new CloudScanner(appContext, settingCloudEnable);
				cloudScanner.setResultListener(new CloudItemCollector());
				cloudScanner.setDoneListener(new ResultNotifier());
				cloudScanner.setScanTag(scanId);
				cloudScanPending = true;

				cloudStartTime = System.currentTimeMillis();
				Logger.info("cloud scan started");

				// Marks the scanner ready once a second for 60 seconds so progress steps keep
				// flowing. It then stops the cloud scanner and ends the pending state under the
				// lock, whether or not the done listener already did.
				Thread cloudTimeoutThread = new Thread(new Runnable() {

					@Override
					public void run() {
						for (int i = 0; i < 60; i++) {
							try {
								Thread.sleep(1000);
							} catch (InterruptedException e) {
							}
							setReady(true);
						}


						synchronized (cloudLock) {
							cloudScanner.stop();

							if (cloudScanPending) { // operate only once.
								Logger.info("Cloud Scan Timeout");

							}

							cloudScanPending = false;
							cloudLock.notifyAll();
						}
						setReady(true);
					}

				});
				cloudTimeoutThread.setName("cloud scan timeout");
				cloudTimeoutThread.start();

				cloudScanner.scanPackages(pendingPackages);
				pendingPackages = null;
			}

		}

		return done;
	}

	/**
	 * Returns the next step, or null. In cloud mode a pending lookup yields a progress step;
	 * afterwards it emits the packages still in cloudPackages without a verdict, then queued
	 * results with theirs. Outside cloud mode it takes the next local package, complete and
	 * throttled in selective mode.
	 */
	@Override
	public ScanStep nextItem() {
		ScanStep step = null;
		boolean throttleCloud = false;
		if (hasTimeLimit() && firstRun) {
			firstRun = false;
			startTime = System.currentTimeMillis();
		}

		if (cloudMode && pendingResults != null) {
			synchronized (cloudLock) {
				if (remainingCloud > 0) {
					// there's something to process
					if (cloudScanPending) {
						step = new ProgressScanItem("Smart Cloud Scanning...");
						cloudProgress += 0.55F;
						// Stays not ready until the timeout thread's next tick or the done
						// listener sets it ready again.
						setReady(false);
					} else {
						PackageInfo info = null;
						// Skips slots already cleared by CloudItemCollector or by an earlier emit.
						while (info == null && nextPackageIndex < cloudPackages.length) {
							info = cloudPackages[nextPackageIndex];
							nextPackageIndex++;
						}
						if (info != null) {
							remainingCloud--;
							// Clearing the slot stops a late CloudItemCollector callback from
							// queuing the same package again.
							cloudPackages[nextPackageIndex - 1] = null;
							step = createItem(info, false, null);
						} else {
							// Every slot is used up, so the rest come from the results queue; if
							// it is empty, step stays null while hasMore still reports true.
							CloudScanner.ScanItem poll = pendingResults.poll();
							if (poll != null) {
								remainingCloud--;
								step = createItem(poll.packageInfo, poll.hasResult, poll.result);
								if (poll.hasResult) {
									// throttle items that came with a cloud result
									throttleCloud = true;
								}
							}

						}
					}
				}
			}
			// Sleeps outside the synchronized block so the listeners are not blocked during the
			// throttle.
			if (throttleCloud) {
				throttle();
			}
		} else {
			if (hasPendingPackages()) {
				PackageInfo info = packageIterator.next();
				if (fastMode) {
					step = createItem(info, true, null);
					throttle();
				} else {
					step = createItem(info, false, null);
				}
			}
		}
		// Skipped packages follow the main list, or follow the cloud items once they yield
		// nothing.
		if (step == null && hasRestPackages()) {
			// this case is only when NOT fastMode.
			PackageInfo info = restIterator.next();
			step = createItem(info, true, null);
			throttle();
		}
		return step;
	}

	@Override
	public boolean hasMore() {
		boolean hasMore = false;
		if (cloudMode) {
			synchronized (cloudLock) {
				if (remainingCloud > 0) {
					hasMore = true;
				} else if (hasRestPackages()) {
					hasMore = true;
				}
			}
		} else {
			if (hasPendingPackages()) {
				hasMore = true;
			} else if (hasRestPackages()) {
				hasMore = true;
			}
		}
		return hasMore;
	}

	@Override
	public int getScannedCount() {
		return scannedCount;
	}

	@Override
	public void cancel() {
		if (cloudScanner != null) {
			cloudScanner.stop();
		}
	}


	@Override
	public float getProgress() {
		float progress;
		if (cloudMode) {
			synchronized (cloudLock) {
				if (cloudScanPending) {
					progress = cloudProgress;
				} else {
					progress = cloudProgress + (100F - cloudProgress) * computeProgress();
				}
			}
		} else {
			progress = computeProgress() * 100F;
		}

		return progress;
	}


}
