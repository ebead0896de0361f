/*
 * Runs one Smart Scan on a background thread as an AsyncTask and reports progress to an optional
 * ScanListener. Type 0 scans vulnerabilities, then sends all packages in one cloud lookup, then
 * scans locally whatever the cloud did not settle; depending on the settings and on storage
 * permission, it may also scan external storage. Type 1 only rescans storage. Matching rows of the
 * virus result table are first copied into backupResults and deleted; each rescanned item drops
 * its backup, and only a cancelled scan writes the remaining backups back. Storage scanning runs
 * in a nested StorageScanTask whose completion releases storageSemaphore, which the background
 * thread waits on.
 */
package com.avast.android.mobilesecurity.scanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.text.TextUtils;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import io.reactivex.Single;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.PackageLister;
import com.obvivik.tablet.billing.ScanFinishedEvent;
import com.obvivik.tablet.billing.ScannedFile;
import com.obvivik.tablet.billing.SmartScanFinishedEvent;
import com.obvivik.tablet.billing.StorageScanTask;
import com.obvivik.tablet.billing.ToggleFinishEvent;
import com.obvivik.tablet.billing.Tracker;
import android.support.v4.util.ArrayMap;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.VirusScannerResult;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.ScannerEngine;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessorException;
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.results.VulnerabilityScannerResultProcessorException;
import com.avast.android.mobilesecurity.util.PermissionUtils;
import com.avast.android.sdk.engine.AppScanResult;
import com.avast.android.sdk.engine.FileScanResult;
import com.avast.android.sdk.engine.ScanSession;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

@AutoFactory
public class SmartScanTask extends AsyncTask<Void, ScanProgress, Boolean> {

    private final Context context;
    private final ScanListener listener;
    private final PackageLister packageQuerier;
    private final Single<AntiVirusEngine> virusEngine;
    private final VirusScannerResultProcessor resultProcessor;
    private final Single<ScannerEngine> vulnerabilityScanner;
    private final VulnerabilityScannerResultProcessor vulnerabilityResultProcessor;
    private final VirusScannerResultDao virusResultDao;
    private final AppSettings settings;

    /**
     * Replaced by each scanStorage call; in storage mode 2 it first holds the root scanner and
     * then the downloads scanner.
     */
    private StorageScanner storageScanner;
    private final EventBus bus;
    private final Tracker tracker;
    // 0 = packages and storage, 1 = storage only
    private final int scanType;
    private final boolean deepScan;
    // 0 = no storage scan, 1 = full storage, 2 = storage root and downloads
    private int storageMode;
    /**
     * progress and progressTotal are measured in the same weighted steps, and progress only grows
     * through advanceProgress.
     */
    private float progress;
    private int progressTotal;
    /**
     * Number of apps written to the scan stats; it is taken from the package list before the cloud
     * pass removes entries from it.
     */
    private int scannedCount;
    /**
     * Incremented only for files whose results were processed without error, across all storage
     * passes.
     */
    private int storageFileCount;
    /**
     * Written on the storage scanner's callback when result processing fails, and checked by
     * scanStorage after the semaphore is acquired.
     */
    private VirusScannerResultProcessorException storageException;
    /**
     * Null outside a backup/restore window; removeBackupResult tolerates null, and
     * restoreBackupResults always resets it to null.
     */
    private ArrayMap<String, List<VirusScannerResult>> backupResults;
    private final BurgerEventSink burgerTracker;
    /**
     * Starts with no permits, so each scanStorage call blocks until its StorageScanner calls
     * releaseScanLock once.
     */
    private final Semaphore storageSemaphore = new Semaphore(0);
    private boolean vpsUpdate;
    private PowerManager.WakeLock wakeLock;

    public SmartScanTask(int scanType, boolean deepScan, ScanListener listener,
                            @Provided @Application Context context,
                            @Provided Single<AntiVirusEngine> virusEngine,
                            @Provided PackageLister packageQuerier,
                            @Provided VirusScannerResultDao virusResultDao,
                            @Provided VirusScannerResultProcessor resultProcessor,
                            @Provided Single<ScannerEngine> vulnerabilityScanner,
                            @Provided VulnerabilityScannerResultProcessor vulnerabilityResultProcessor,
                            @Provided AppSettings settings,
                            @Provided Tracker tracker,
                            @Provided BurgerEventSink burgerTracker,
                            @Provided EventBus bus) {
        this.scanType = scanType;
        this.context = context;
        this.listener = listener;
        this.virusEngine = virusEngine;
        this.packageQuerier = packageQuerier;
        this.deepScan = deepScan;
        this.virusResultDao = virusResultDao;
        this.resultProcessor = resultProcessor;
        this.vulnerabilityScanner = vulnerabilityScanner;
        this.vulnerabilityResultProcessor = vulnerabilityResultProcessor;
        this.settings = settings;
        this.tracker = tracker;
        this.burgerTracker = burgerTracker;
        this.bus = bus;
    }

    /**
     * Indicates whether to additionally update Virus Database before running the scan
     */
    public void setVpsUpdate(boolean vpsUpdate) {
        // Must be set before execute(), because updateProgressMax and updateVpsDefinitions read it
        // on the background thread.
        this.vpsUpdate = vpsUpdate;
    }

    @Override
    protected void onPreExecute() {
        scannedCount = 0;
        storageFileCount = 0;
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // Acquired first and released in the finally block, so every exit path, including a
            // SmartScanException, lets the lock go.
            acquireWakeLock();

            // Read once for type 0's storage mode and type 1's storage branch; updateProgressMax
            // queries the permission again for type 1.
            final boolean storagePermissionGranted = PermissionUtils.hasStoragePermissions(context);

            switch (scanType) {
                case 0:
                    final List<PackageInfo> packages = packageQuerier.getInstalledPackages(false, false);

                    // Mode 1 needs both the full-storage setting and permission; mode 2 needs only
                    // permission; otherwise the mode is 0. For example, setting off with
                    // permission granted gives 2. It is resolved before updateProgressMax because
                    // that method adds the storage weight from storageMode.
                    storageMode = resolveScanMode(
                            settings.getScannerSettings().isFullStorageScanEnabled() && storagePermissionGranted,
                            storagePermissionGranted);

                    // Get maximum number of progress steps and update UI
                    updateProgressMax(packages);

                    // Update VPS
                    updateVpsDefinitions();

                    // Back up VirusScannerResult table
                    backupVirusScannerResults();

                    // Scan for vulnerabilities
                    scanVulnerabilities();

                    // Scan for viruses
                    scanPackages(packages);

                    // In mode 0 storage is skipped entirely, and backupVirusScannerResults
                    // likewise left file rows in the table without backing them up.
                    if (storageMode == 1) {
                        scanExternalStorage();
                    } else if (storageMode == 2) {
                        scanStorageAndDownloads();
                    }

                    // Runs even after cancellation: it rewrites backed-up rows only when cancelled
                    // and otherwise discards the backups, so rows deleted for items that were not
                    // rescanned stay deleted.
                    restoreBackupResults();
                    // A cancelled type 0 scan reports itself as unsuccessful; type 1 posts no
                    // events on its normal path.
                    postScanEvents(!isCancelled());
                    break;

                case 1:
                    // Passing null skips the vulnerability, VPS and package weights, leaving only
                    // the 50 storage steps when permission is granted.
                    updateProgressMax(null);

                    if (storagePermissionGranted) {
                        // Only file rows (no package name) are backed up and deleted here; package
                        // rows are left untouched.
                        backupOrphanResults();
                        scanExternalStorage();
                        restoreBackupResults();
                    }
                    break;

                default:
                    FeatureTags.scanner.warn("Invalid scan type");
                    break;
            }
            // Returned even when cancelled; AsyncTask then calls onCancelled instead of
            // onPostExecute, so this value never reaches the scan statistics.
            return true;

        } catch (SmartScanException ex) {
            // The storage failure is already wrapped into ex, so the field is cleared before the
            // failure is reported.
            storageException = null;
            FeatureTags.scanner.error(ex, "Smart Scan failed.");
            // Reported as failed for both scan types; returning false makes onPostExecute record
            // the last scan as failed.
            postScanEvents(false);
            return false;
        } finally {
            releaseWakeLock();
        }
    }

    /**
     * @param packages Pass null if no package scanning is to be done (== file scanning only)
     */
    private void updateProgressMax(List<PackageInfo> packages) {
        // Called once per run, so accumulated progress restarts at zero.
        progress = 0.0f;

        if (packages != null) {
            // 5 steps for the vulnerability scanner
            progressTotal = 5;

            // VPS update weights 5 progress steps
            if (vpsUpdate) {
                progressTotal += 5;
            }
        }

        // Each package weights 1 progress step
        if (packages != null) {
            progressTotal += packages.size();
        }

        // Modes 1 and 2 both add 50: mode 2 spends it on two storage passes of 25 each. Example:
        // 40 packages, VPS update on, mode 2 gives 5 + 5 + 40 + 50 = 100 steps.
        if (scanType == 0) {
            if (storageMode == 1) {
                progressTotal += 50;
            } else if (storageMode == 2) {
                progressTotal += 50;
            }
        } else if (scanType == 1) {
            // Checks permission directly because storageMode is resolved only for type 0 and stays
            // 0 here.
            if (PermissionUtils.hasStoragePermissions(context)) {
                progressTotal += 50;
            }
        }
    }

    private void advanceProgress(int state, String currentItem, float deltaProgress) {
        // Deltas accumulate, so a zero delta just republishes the current phase and item. Callers
        // use phase 0 for the VPS update, 1 for packages, 2 for storage files and 3 for
        // vulnerabilities.
        progress += deltaProgress;
        publishProgress(new ScanProgress(state, currentItem, progress, progressTotal));
    }

    private void updateVpsDefinitions() {
        if (vpsUpdate) {
            // The 5 VPS steps are counted before the update call runs, and the returned result is
            // only logged.
            advanceProgress(0, null, 5.0f);
            ScanSession.UpdateResult result = virusEngine.blockingGet().updateVirusDatabase();
            FeatureTags.scanner.debug("VPS update result: %s", result);
        }
    }

    private void scanPackages(List<PackageInfo> packages)
            throws SmartScanException {
        if (packages == null || packages.isEmpty()) {
            // With no packages, the app count stays 0 and neither the cloud nor the local pass
            // runs.
            scannedCount = 0;
            return;
        }

        // Save the original count so that we have correct number of files scanned
        // (the packages list gets modified during the scans)
        scannedCount = packages.size();

        // Cloud Scan
        List<ApplicationInfo> applications = new ArrayList<>(scannedCount);
        // Builds the ApplicationInfo list in package order for the single cloud request.
        for (int i = 0; i < scannedCount; i++) {
            applications.add(i, packages.get(i).applicationInfo);
        }

        // Look up all applications in the cloud at once
        advanceProgress(1, null, 0.0f);
        long scanFlags = deepScan ? 1 : 8;
        // A null map means no cloud answers, so every package falls through to the local scan.
        Map<String, AppScanResult> cloudResult = virusEngine.blockingGet().scanApplications(applications, scanFlags);
        if (cloudResult != null) {
            FeatureTags.scanner.debug("[CLOUD] Got results...start processing...");

            // Process every package that got a cloud result
            Iterator<PackageInfo> it = packages.iterator();
            while (it.hasNext()) {
                // On cancellation this loop stops, and the local loop below also breaks before
                // scanning anything.
                if (isCancelled()) {
                    break;
                }

                PackageInfo packageInfo = it.next();
                // Cloud results are keyed by the APK's sourceDir, not by package name.
                final AppScanResult result = cloudResult.get(packageInfo.applicationInfo.sourceDir);

                if (result != null) {
                    try {
                        // Every cloud result is processed and its backup dropped, even when the
                        // package then stays in the list for the local pass.
                        processCloudResult(packageInfo, result);
                    } catch (VirusScannerResultProcessorException ex) {
                        // A serious problem occurred
                        throw new SmartScanException("Processing of the scan result failed.", ex);
                    }

                    // Decide what to do with the package
                    if (AppScanResult.CloudResult.RESULT_OK.equals(result.getResult())
                            || AppScanResult.CloudResult.RESULT_SUSPICIOUS.equals(result.getResult())
                            || AppScanResult.CloudResult.RESULT_INFECTED.equals(result.getResult())) {
                        // Problems or OK were registered, remove from queue
                        advanceProgress(1, packageInfo.packageName, 1.0f);
                        // Removing through the iterator leaves only undecided packages in the
                        // list. A cloud result other than OK, suspicious or infected keeps the
                        // package, so it is processed again with its local results.
                        it.remove();
                    }

                    FeatureTags.scanner.debug("[CLOUD] Scanned %s with result: " + result.getResult(), packageInfo.packageName);
                } else {
                    FeatureTags.scanner.debug("[CLOUD] Scanned result NULL. Package name: " + packageInfo.packageName);
                }
            }
        } else {
            FeatureTags.scanner.debug("[CLOUD] NO results from cloud scan.");
        }

        // Example: 40 packages with 32 decided in the cloud leaves 8, logged as 32 cloud and 8
        // VPS.
        final int tempQueueSize = packages.size(); // how many packages were NOT scanned in the cloud?

        FeatureTags.scanner.debug("[CLOUD] Apps scanned in CLOUD (" + (scannedCount - tempQueueSize) + "):");

        FeatureTags.scanner.debug("[CLOUD] Apps to scan using VPS (" + tempQueueSize + "):");
        FeatureTags.scanner.debug("=====================================");

        for (int i = 0; i < tempQueueSize; i++) {
            FeatureTags.scanner.debug("[CLOUD] Package name: " + packages.get(i).packageName);
        }

        // Scan the remaining packages locally using the VPS definitions
        Iterator<PackageInfo> it = packages.iterator();
        while (it.hasNext()) {
            if (isCancelled()) {
                break;
            }

            PackageInfo packageInfo = it.next();

            // Publishes the package name with no progress first; the package's 1 step is added
            // only after its results are stored.
            advanceProgress(1, packageInfo.packageName, 0.0f);
            // The local scan adds 0x20 to the same deepScan-dependent flag used for the cloud
            // lookup.
            scanFlags = (deepScan ? 1 : 8) | 0x20;
            List<FileScanResult> results = virusEngine.blockingGet().scanPackage(packageInfo, scanFlags);

            try {
                processVpsResult(packageInfo, results);
            } catch (VirusScannerResultProcessorException ex) {
                // Any processing failure aborts the whole scan through SmartScanException, leaving
                // later packages unscanned.
                throw new SmartScanException("Processing of the scan result failed.", ex);
            }

            advanceProgress(1, packageInfo.packageName, 1.0f);
            FeatureTags.scanner.debug("Scanned %s with result: " + describeResults(results), packageInfo.packageName);
        }
    }

    /**
     * Joins each result, plus ": " and its detail for non-OK results, with ", " separators. An
     * empty list yields an empty string, since the trim runs only when at least two characters
     * exist.
     */
    private String describeResults(List<FileScanResult> results) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, n = results.size(); i < n; i++) {
            FileScanResult result = results.get(i);
            builder.append(result.result);
            if (result.result != FileScanResult.ScanResult.RESULT_OK) {
                builder.append(": ");
                builder.append(result.detail);
            }
            builder.append(", ");
        }
        // Drop the trailing separator
        int length = builder.length();
        if (length >= 2) {
            builder.delete(length - 2, length);
        }
        return builder.toString();
    }

    private void scanExternalStorage() throws SmartScanException {
        // One pass over the whole external storage, with progress scaled against the used space of
        // the volume.
        List<String> externalPaths = Collections.singletonList(Environment.getExternalStorageDirectory().getAbsolutePath());
        scanStorage(externalPaths, true /* use StatFs to obtain total size */);
    }

    private void scanStorageAndDownloads() throws SmartScanException {
        // Storage root first, then the downloads folder
        List<String> externalPaths = Collections.singletonList(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Two sequential passes, each waiting on the semaphore; in mode 2 each StorageScanner
        // weighs 25, so both passes together fill the 50 reserved steps.
        scanStorage(externalPaths, false /* don't use StatFs to obtain total size */);

        List<String> downloadsPath = Collections.singletonList(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        scanStorage(downloadsPath, true /* use StatFs to obtain total size */);
    }

    /**
     * Runs the file scan over the given paths and forwards each scanned file's results to the
     * enclosing task's processor, turning file size into progress. It reads the enclosing task's
     * scanType, storageMode, backupResults and storageException.
     */
    private class StorageScanner extends StorageScanTask {
        private final long totalSize;
        private final int progressWeight;

        protected StorageScanner(Context context, List<String> paths, boolean useStatFs) {
            super(context, paths, useStatFs);

            // Type 1 and mode 1 run a single pass worth 50 steps; mode 2 runs two passes worth 25
            // each.
            progressWeight = (scanType == 1 || storageMode == 1) ? 50 : 25;

            long result = 0;
            // totalSize is the summed size of all given paths, computed once at construction.
            for (int i = 0, n = paths.size(); i < n; i++) {
                result += calculateSize(new File(paths.get(i)), useStatFs);
            }
            totalSize = result;
        }

        /**
         * A missing path counts as 0. With useStatFs, the result is the used bytes of the
         * containing volume: 1,000,000 blocks of 4096 bytes with 250,000 available gives 750,000 ×
         * 4096. Without it, only regular files directly in the folder count, and a null listFiles
         * result falls back to the path's own length.
         */
        private long calculateSize(File source, boolean useStatFs) {
            long result = 0;
            if (!source.exists()) {
                return result;
            }
            if (useStatFs) {
                // Used space of the whole volume
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // The long-returning StatFs getters exist from JELLY_BEAN_MR2. Older releases
                    // use the int getters, whose values are stored in long variables before
                    // multiplying.
                    StatFs stat = new StatFs(source.getAbsolutePath());
                    long blockSize = stat.getBlockSizeLong();
                    long totalBlocks = stat.getBlockCountLong();
                    long availableBlocks = stat.getAvailableBlocksLong();
                    result = totalBlocks * blockSize - availableBlocks * blockSize;
                } else {
                    StatFs stat = new StatFs(source.getAbsolutePath());
                    long blockSize = stat.getBlockSize();
                    long totalBlocks = stat.getBlockCount();
                    long availableBlocks = stat.getAvailableBlocks();
                    result = totalBlocks * blockSize - availableBlocks * blockSize;
                }
            } else {
                // Sum of the files directly inside the folder
                File[] files = source.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (!f.isDirectory()) {
                            result += f.length();
                        }
                    }
                } else {
                    result = source.length();
                }
            }
            return result;
        }

        @Override
        protected void onFileScanned(ScannedFile file) {
            // Cancelling the outer task cancels this scanner on the next scanned file, and that
            // file's result is not processed.
            if (SmartScanTask.this.isCancelled()) {
                cancel(true);
            } else {
                // A processing failure leaves storageException set for scanStorage to rethrow once
                // its wait ends.
                if (!scanFile(file)) {
                    // Result processing failed; stop the storage scan
                    cancel(true);
                    return;
                }

                // Update UI - relative progress increment
                File scannedFile = new File(file.path);
                long fileSize = scannedFile.length();
                // Each file adds its share of the pass weight: a 2 MB file against a 100 MB total
                // with weight 50 adds 1.0 step.
                float relativeIncrement = progressWeight * ((float) fileSize / totalSize);
                FeatureTags.scanner.debug("Scanned file: " + file.path + "; size = " + fileSize +
                            "; relative progress increment = " + relativeIncrement);

                advanceProgress(2, file.path, relativeIncrement);
            }
        }

        private boolean scanFile(ScannedFile file) {
            try {
                resultProcessor.processFileScanResults(file.path, file.results);
                // File rows are backed up under their path, so a rescanned file's old rows are not
                // restored on cancellation.
                removeBackupResult(file.path);
                storageFileCount++;
            } catch (VirusScannerResultProcessorException ex) {
                storageException = ex;
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            releaseScanLock(result);
        }

        @Override
        protected void releaseScanLock(Boolean result) {
            // This release is what unblocks scanStorage on the background thread; it is the only
            // place that adds a permit.
            storageSemaphore.release();
        }
    }

    private void scanStorage(List<String> sourceFolders, boolean useStatFs) throws SmartScanException {
        // A cancelled task starts no new pass, so in mode 2 the downloads pass is skipped.
        if (isCancelled()) return;

        storageScanner = new StorageScanner(context, sourceFolders, useStatFs);
        storageScanner.execute();
        try {
            // Blocks the background thread until the scanner releases a permit; an interrupt is
            // only logged, and the method goes on to check storageException.
            storageSemaphore.acquire();
        } catch (InterruptedException ex) {
            FeatureTags.scanner.warn(ex, "Storage scanner semaphore interrupted");
        }

        if (storageException != null) {
            // A serious problem occurred
            throw new SmartScanException("Processing of the storage scan result failed.", storageException);
        }
    }

    private void processCloudResult(PackageInfo packageInfo, AppScanResult result)
            throws VirusScannerResultProcessorException {
        resultProcessor.processPackageResult(packageInfo, result);
        // Package rows are backed up under the package name, so this key matches the one used in
        // backupVirusScannerResults.
        removeBackupResult(packageInfo.packageName);
    }

    private void processVpsResult(PackageInfo packageInfo, List<FileScanResult> results)
            throws VirusScannerResultProcessorException {
        resultProcessor.processPackageScanResults(packageInfo, results);
        removeBackupResult(packageInfo.packageName);
    }

    /**
     * Moves the rows about to be rescanned out of the table: every row with a package name, plus
     * file rows within the storage scope. Mode 1 takes every file row, and mode 2 only files
     * directly in the storage root or anywhere under downloads. The rows are kept in backupResults
     * and deleted in one statement, and any SQL error becomes a SmartScanException.
     */
    private void backupVirusScannerResults() throws SmartScanException {
        final String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        final String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        try {
            List<String> deleteList = new ArrayList<>();
            List<VirusScannerResult> results = virusResultDao.queryForAll();

            backupResults = new ArrayMap<>();

            for (int i = 0, n = results.size(); i < n; i++) {
                VirusScannerResult result = results.get(i);
                String packageName = result.getPackageName();
                String path = result.getPath();

                if (!TextUtils.isEmpty(packageName)) {
                    // Installed application
                    addBackupResult(packageName, result);
                    continue;
                }

                if (storageMode == 1) {
                    // We scan complete external storage, process all results
                    addBackupResult(path, result);
                    deleteList.add(path);
                } else if (storageMode == 2) {
                    // Only items in the storage root and in the downloads directory
                    boolean rootItem = path.contains(externalPath + File.separator)
                            && path.substring(externalPath.length() + 1).split(File.separator, 2).length == 1;
                    if (rootItem || path.startsWith(downloadsPath + File.separator)) {
                        addBackupResult(path, result);
                        deleteList.add(path);
                    }
                }
            }
            // Delete the backed up results; they are restored if the scan gets cancelled
            DeleteBuilder<VirusScannerResult, Integer> deleteBuilder = virusResultDao.deleteBuilder();
            // Deletes every package row plus the listed file paths, which are exactly the file
            // keys put into backupResults.
            deleteBuilder.where()
                    .isNotNull("package_name").or()
                    .in("path", deleteList);
            virusResultDao.delete(deleteBuilder.prepare());

        } catch (SQLException ex) {
            throw new SmartScanException("Failed to backup the VirusScannerResults table.", ex);
        }
    }

    /**
     * Type 1 counterpart: only rows without a package name are backed up and deleted, since only
     * storage is rescanned.
     */
    private void backupOrphanResults() throws SmartScanException {
        try {
            List<VirusScannerResult> results = virusResultDao.queryForAll();

            backupResults = new ArrayMap<>();

            for (int i = 0, n = results.size(); i < n; i++) {
                VirusScannerResult result = results.get(i);
                String packageName = result.getPackageName();
                if (TextUtils.isEmpty(packageName)) {
                    // Not installed application, all entries in the DB should be files
                    addBackupResult(result.getPath(), result);
                }
            }
            // Delete the backed up results; they are restored if the scan gets cancelled
            DeleteBuilder<VirusScannerResult, Integer> deleteBuilder = virusResultDao.deleteBuilder();
            deleteBuilder.where().isNull("package_name");
            virusResultDao.delete(deleteBuilder.prepare());
        } catch (SQLException ex) {
            throw new SmartScanException("Failed to backup the VirusScannerResults table.", ex);
        }
    }

    /**
     * Several rows can share a key, so each key holds a list that grows in arrival order.
     */
    private void addBackupResult(String key, VirusScannerResult result) {
        List<VirusScannerResult> childResults;
        if (backupResults.containsKey(key)) {
            childResults = backupResults.get(key);
        } else {
            childResults = new ArrayList<>();
            backupResults.put(key, childResults);
        }
        childResults.add(result);
    }

    private void removeBackupResult(String key) {
        // Empty keys are ignored, and a null backupResults, before any backup or after a restore,
        // turns this into a no-op.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (backupResults != null) {
            backupResults.remove(key);
        }
    }

    private void restoreBackupResults() throws SmartScanException {
        // Writes back only when cancelled; createOrUpdate restores the rows the interrupted rescan
        // had not reached yet.
        if (isCancelled() && backupResults != null) {
            for (int i = 0, n = backupResults.size(); i < n; i++) {
                try {
                    List<VirusScannerResult> results = backupResults.valueAt(i);
                    for (int j = 0, m = results.size(); j < m; j++) {
                        virusResultDao.createOrUpdate(results.get(j));
                    }
                } catch (SQLException ex) {
                    throw new SmartScanException("Failed to restore VirusScannerResult item.", ex);
                }
            }
        }
        backupResults = null;
    }

    private void scanVulnerabilities() throws SmartScanException {
        if (isCancelled()) {
            return;
        }

        advanceProgress(3, null, 0.0f);

        long startTime = System.currentTimeMillis();

        List<VulnerabilityScannerResult> results = new ArrayList<>();
        results.addAll(vulnerabilityScanner.blockingGet().getResults());
        results.addAll(vulnerabilityScanner.blockingGet().getAdditionalResults());

        long elapsedTime = System.currentTimeMillis() - startTime;

        // If cancellation arrives after fetching, the results are dropped without being processed.
        if (isCancelled()) {
            return;
        }

        // Steps so far: 0 at start, 2 after fetching and 3 after processing, which together make
        // up the 5 reserved steps.
        advanceProgress(3, null, 2.0f);

        // Let the vulnerability scan take at least 3 seconds
        if (elapsedTime < 3000) {
            // Example: a fetch taking 1200 ms sleeps another 1800 ms; a fetch taking 3000 ms or
            // more is not padded.
            waitFor(3000 - elapsedTime);
        }

        for (VulnerabilityScannerResult result : results) {
            try {
                vulnerabilityResultProcessor.processResult(result);
            } catch (VulnerabilityScannerResultProcessorException ex) {
                throw new SmartScanException("Processing of the vulnerability scan result failed.", ex);
            }
        }

        advanceProgress(3, null, 3.0f);
    }

    private void waitFor(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            // An interrupted sleep is only logged, and the scan continues with a shorter pause.
            FeatureTags.scanner.debug(ex, "Can't wait.");
        }
    }

    @SuppressLint("WakelockTimeout")
    private void acquireWakeLock() {
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            // Not reference counted, so the single release in releaseWakeLock frees the lock
            // however many times it was acquired.
            wakeLock.setReferenceCounted(false);
            // Hold the WakeLock until releaseWakeLock is called
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            // Cleared so a second call does nothing.
            wakeLock = null;
        }
    }

    private void postScanEvents(boolean successful) {
        tracker.track(new SmartScanFinishedEvent(deepScan, successful));
        burgerTracker.addEvent(new ToggleFinishEvent(context, deepScan, successful ? 1 : 3));
    }

    @Override
    protected void onCancelled(Boolean result) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Update scan statistics
        settings.getScanStats().setScannedAppsCount(scannedCount);
        // storageFileCount covers only successfully processed files, while the app count stays 0
        // for type 1.
        settings.getScanStats().setScannedFilesCount(storageFileCount);
        // A false result comes only from a SmartScanException in doInBackground.
        settings.getScanStats().setLastScanFailed(!result);

        if (listener != null) {
            listener.onFinish(result);
        }
        // Posted after the listener on every finish that was not cancelled, whether it failed or
        // not.
        bus.post(new ScanFinishedEvent());
    }

    @Override
    protected void onProgressUpdate(ScanProgress... values) {
        // Without a listener, progress values are dropped.
        if (listener != null) {
            for (int i = 0; i < values.length; i++) {
                listener.onProgress(values[i]);
            }
        }
    }

    /**
     * The full-scan flag wins: (true, true) gives 1, (false, true) gives 2 and (false, false)
     * gives 0. doInBackground already combines fullStorageScan with the permission, so it never
     * passes (true, false).
     */
    private int resolveScanMode(boolean fullStorageScan, boolean storagePermissionGranted) {
        return fullStorageScan ? 1
                : (storagePermissionGranted ? 2 : 0);
    }

    /**
     * Callbacks arrive on the main thread: onStart before scanning, onProgress for each published
     * step, then exactly one of onFinish or onCancel.
     */
    public interface ScanListener {
        void onStart();
        void onProgress(ScanProgress progress);
        void onFinish(boolean completed);
        void onCancel();
    }
}
