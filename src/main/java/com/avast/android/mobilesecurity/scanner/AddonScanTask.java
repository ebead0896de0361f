/*
 * Runs a two-phase scan of installed packages on an AsyncTask worker thread and reports to an
 * AddonScanListener. doInBackground fills a shared queue ordered by stored intrusiveness scores.
 * collectPermissions then scans every queued package's permissions and hands each summary to the
 * ResultProcessor. After that the queue is re-sorted, and scanAddons polls packages one at a time
 * for the full engine scan. The queue and currentPackage are guarded by locking on
 * pendingPackages, so prioritizeApp and hasPendingPackage may be called from other threads.
 * Progress goes through publishProgress, and the AsyncTask callbacks forward start, progress,
 * finish and cancel to the listener on the UI thread.
 */
package com.avast.android.mobilesecurity.scanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.PowerManager;

import io.reactivex.Single;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.PackageLister;
import com.avast.analytics.proto.blob.appinfo.AppsPermissions;
import com.avast.analytics.proto.blob.appinfo.PackageNamePerms;
import com.avast.android.dagger.Application;
import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.PermissionScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.model.PermissionScannerResult;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.engine.PackageScanSummary;
import com.avast.android.mobilesecurity.scanner.engine.results.AddonScannerResultProcessorException;
import com.avast.android.mobilesecurity.scanner.engine.results.ResultProcessor;
import com.avast.android.mobilesecurity.util.Murmur3Hash;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.sdk.engine.FileScanResult;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@AutoFactory
public class AddonScanTask extends AsyncTask<Void, ScanKey, Boolean> {

    /**
     * Callbacks for one scan run. Every method except onPermissionsCollected is called from
     * AsyncTask callbacks on the UI thread; onPermissionsCollected is called on the worker thread
     * while the queue lock is held.
     */
    public interface AddonScanListener {
        void onScanStarted();

        /**
         * Receives one entry per non-system package whose permissions were scanned, and is not
         * called when the permission phase ends by cancellation or by a processing failure.
         */
        void onPermissionsCollected(AppsPermissions.Builder permissions);

        void onProgress(ScanKey scanKey);

        /**
         * success is false when an AddonScanException ended the run.
         */
        void onScanFinished(boolean success);

        /**
         * Called instead of onScanFinished once the task has been cancelled.
         */
        void onScanCancelled();
    }

    private final Context _context;
    private final Single<AntiVirusEngine> engineProvider;
    private final AddonScanTask.AddonScanListener listener;

    /**
     * Held while doInBackground runs; it is null when no PowerManager was available, and again
     * after release.
     */
    private PowerManager.WakeLock wakeLock;

    private final PackageLister packageProvider;
    private final PermissionScannerResultDao permissionResultDao;
    private final AddonScannerResultDao addonResultDao;
    private final ResultProcessor scanResultProcessor;

    /**
     * totalCount is the queue size when scanning begins. startedCount grows once per package in
     * the permission phase and finishedCount once per package in the addon phase, so both run from
     * 0 to totalCount. Only the worker thread writes them.
     */
    private int totalCount;
    private int startedCount;
    private int finishedCount;
    /**
     * Queue of packages to scan. Phase 1 (permission scan) goes through all of them; the queue is then sorted
     * by the permission scan results and phase 2 (addon scan) takes the packages from its head.
     */
    private final Deque<PackageInfo> pendingPackages;

    /**
     * Package currently being scanned in the addon phase, or null.
     */
    private PackageInfo currentPackage;

    public AddonScanTask(AddonScanListener listener,
                         @Application @Provided Context context,
                         @Provided Single<AntiVirusEngine> engineProvider,
                         @Provided PackageLister packageProvider,
                         @Provided PermissionScannerResultDao permissionResultDao,
                         @Provided AddonScannerResultDao addonResultDao,
                         @Provided ResultProcessor scanResultProcessor) {
        _context = context;
        this.listener = listener;
        this.engineProvider = engineProvider;
        this.packageProvider = packageProvider;
        this.permissionResultDao = permissionResultDao;
        this.addonResultDao = addonResultDao;
        this.scanResultProcessor = scanResultProcessor;
        pendingPackages = new LinkedList<>();
    }

    /**
     * Moves the given package to the head of the queue.
     */
    void prioritizeApp(String packageName) {
        // Does nothing when the package is not queued, which includes the one scanAddons is
        // scanning right now. While the permission phase holds the lock this call waits for that
        // phase to end; in the addon phase the moved package is the next one polled.
        FeatureTags.scanner.debug("Prioritizing app '%s'.", packageName);
        synchronized (pendingPackages) {
            Iterator<PackageInfo> it = pendingPackages.iterator();
            while (it.hasNext()) {
                PackageInfo currentPackage = it.next();
                if (packageName.equals(currentPackage.packageName)) {
                    it.remove();
                    pendingPackages.offerFirst(currentPackage);
                    break;
                }
            }
        }
    }

    /**
     * Returns true both for queued packages and for the package whose addon scan is in progress,
     * which has already left the queue but is kept in currentPackage.
     */
    boolean hasPendingPackage(String packageName) {
        synchronized (pendingPackages) {
            if (currentPackage != null && packageName.equals(currentPackage.packageName)) {
                return true;
            }
            for (PackageInfo packageInfo : pendingPackages) {
                if (packageName.equals(packageInfo.packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        if (listener != null) {
            listener.onScanStarted();
        }

    }

    protected Boolean doInBackground(Void... params) {
        try {
            acquireWakeLock();
            List<PackageInfo> installedPackages = packageProvider.getInstalledPackages(true, true);
            synchronized (pendingPackages) {
                // This first sort can only use permission results stored before this run, because
                // the permission phase has not run yet.
                pendingPackages.addAll(sortByIntrusiveness(installedPackages));
            }

            // The counters are reset after the queue is filled, because totalCount is taken from
            // its size.
            resetCounters();
            scanPackages();

            return true;
        }
        catch (AddonScanException e) {
            FeatureTags.scanner.error(e, "Addon Scan failed.");
            return false;
        }
        finally {
            releaseWakeLock();
        }
    }

    private void resetCounters() {
        startedCount = 0;
        finishedCount = 0;
        synchronized (pendingPackages) {
            totalCount = pendingPackages.size();
        }
    }

    private void scanPackages() throws AddonScanException {
        collectPermissions();
        // A cancelled permission phase skips the addon phase entirely.
        if (isCancelled()) {
            return;
        }
        // Re-sorting reads the permission results again, now that the permission phase has passed
        // every package to the result processor, and this order decides which packages are
        // addon-scanned first.
        synchronized (pendingPackages) {
            // Sort the queue in phase 2
            final Deque<PackageInfo> sorted = sortByIntrusiveness(pendingPackages);
            pendingPackages.clear();
            pendingPackages.addAll(sorted);
        }
        scanAddons();
    }

    private void collectPermissions() throws AddonScanException {
        AppsPermissions.Builder builder = new AppsPermissions.Builder();
        // The lock is held for the whole phase so that prioritizeApp cannot reorder the deque
        // while this for-each walks it; a reorder during iteration would throw
        // ConcurrentModificationException.
        synchronized (pendingPackages) {
            for (PackageInfo currentPackage : pendingPackages) {
                //exit the loop when the scan is cancelled
                if (isCancelled()) {
                    return;
                }
                // Reports the package as current without changing any counter; the second call,
                // after saving, adds one to startedCount.
                updateProgress(currentPackage.packageName, 0, 0);
                final PackageScanSummary scanSummary = engineProvider.blockingGet().scanPackagePermissions(currentPackage);
                // System apps are still scanned and their results saved, but they are left out of
                // the permissions blob.
                if (!PackageUtils.isSystemApp(_context, currentPackage.packageName)) {
                    builder.pckgs.add(buildPackagePerms(currentPackage, scanSummary.getPermissions()));
                }

                try {
                    savePermissionResult(currentPackage, scanSummary);
                }
                catch (AddonScannerResultProcessorException e) {
                    // The first processing failure stops the phase, so the packages after it get
                    // no permission result in this run.
                    throw new AddonScanException("Processing of the Intrusiveness score result failed.", e);
                }
                updateProgress(currentPackage.packageName, 1, 0);
            }

            listener.onPermissionsCollected(builder);
        }
    }

    private void scanAddons() throws AddonScanException {
        // Cancellation is checked only between packages, so a package whose scan has begun is
        // finished and saved.
        while (!isCancelled()) {
            final PackageInfo currentPackage;
            // Polling and setting currentPackage under one lock means hasPendingPackage never sees
            // the package as missing from both places.
            synchronized (pendingPackages) {
                // Remember the package being scanned.
                currentPackage = pendingPackages.poll();
                this.currentPackage = currentPackage;
                if (currentPackage == null) {
                    return;
                }
            }

            updateProgress(currentPackage.packageName, 0, 0);
            // Do Addon scan of currentPackage.
            final List<FileScanResult> result = engineProvider.blockingGet().scanPackage(currentPackage, 64L);

            try {
                // Remove old results and save new ones.
                saveAddonResult(currentPackage, result);
            }
            catch (SQLException | AddonScannerResultProcessorException e) {
                throw new AddonScanException("Processing of the Addon scan result failed.", e);
            }

            // Cleared before progress is reported, so hasPendingPackage returns false for a
            // package once its results are saved.
            synchronized (pendingPackages) {
                this.currentPackage = null;
            }

            FeatureTags.scanner.debug("Scanned %s with result: " + describeResults(result), currentPackage.packageName);
            updateProgress(currentPackage.packageName, 0, 1);

            synchronized (pendingPackages) {
                // Stop when the queue is empty.
                if (pendingPackages.isEmpty()) {
                    return;
                }
            }
        }
    }

    /**
     * Called only from the worker thread. Example: with 10 packages the permission phase ends at
     * started 10/10 and finished 0/10, and each addon scan then raises finished by one until it
     * reaches 10/10.
     */
    private void updateProgress(String packageName, int plusStarted, int plusFinished) {
        startedCount += plusStarted;
        finishedCount += plusFinished;
        publishProgress(new ScanKey(packageName, startedCount, totalCount, finishedCount, totalCount));
    }

    private void saveAddonResult(PackageInfo packageInfo, List<FileScanResult> result)
            throws AddonScannerResultProcessorException, SQLException {
        // Deleting first keeps older addon results for the package from staying next to the ones
        // processed now.
        addonResultDao.deleteByPackageName(packageInfo.packageName);
        scanResultProcessor.processAddonResults(packageInfo, result);
    }

    private void savePermissionResult(PackageInfo packageInfo, PackageScanSummary result) throws AddonScannerResultProcessorException {
        scanResultProcessor.processPermissionResult(packageInfo, result);
    }

    /**
     * Builds the analytics entry for one package from its name, versionName, versionCode and the
     * Murmur3 hashes of its permissions. Only permissions beginning with "android.permission" are
     * kept and the rest are dropped, so the list can be empty.
     */
    private PackageNamePerms buildPackagePerms(PackageInfo info, String[] permissions) {
        PackageNamePerms.Builder packageNamePerms = new PackageNamePerms.Builder();
        packageNamePerms.pckg = info.packageName;
        packageNamePerms.version = info.versionName;
        packageNamePerms.internal_version = info.versionCode;
        for (String permission: permissions) {
            if (permission.startsWith("android.permission")) {
                packageNamePerms.perms.add(Murmur3Hash.murmurHash3(permission, 0, permission.length(), 42));
            }
        }
        return packageNamePerms.build();
    }

    /**
     * Writes each result as its ScanResult value, adding ": detail" when it is not RESULT_OK, and
     * separates entries with ", ". Example: two OK results give "RESULT_OK, RESULT_OK", and an
     * empty list gives an empty string.
     */
    private String describeResults(List<FileScanResult> results) {
        StringBuilder description = new StringBuilder();
        for (int i = 0, n = results.size(); i < n; i++) {
            final FileScanResult r = results.get(i);
            description.append(r.result);
            if (r.result != FileScanResult.ScanResult.RESULT_OK) {
                description.append(": ").append(r.detail);
            }
            description.append(", ");
        }
        int length = description.length();
        // Drops the trailing ", " written after the last entry; the length stays 0 for an empty
        // list.
        if (length >= 2) {
            description.delete(description.length() - 2, description.length());
        }
        return description.toString();
    }

    /**
     * Sorts the packages so that those without a permission scan result come first, followed by the scanned ones
     * in descending order of their intrusiveness score.
     */
    private Deque<PackageInfo> sortByIntrusiveness(Collection<PackageInfo> packageInfoCollection) {
        // Works on a copy, so the argument is left unchanged. Collections.sort is stable, so
        // unscanned packages keep their incoming order, and so do packages with equal scores.
        // Example: scores 0.8 and 0.3 give Float.compare = 1, negated to -1, so the 0.8 package
        // comes first.
        final LinkedList<PackageInfo> sorted = new LinkedList<>(packageInfoCollection);
        try {
            final Map<String, PermissionScannerResult> permissionResults = loadPermissionResults();
            Collections.sort(sorted, new Comparator<PackageInfo>() {
                @Override
                public int compare(PackageInfo lhs, PackageInfo rhs) {
                    final String lhsName = lhs.packageName;
                    final String rhsName = rhs.packageName;
                    if (permissionResults.containsKey(lhsName) && !permissionResults.containsKey(rhsName)) {
                        return 1; // Only object lhs was scanned
                    }
                    else if (!permissionResults.containsKey(lhsName) && permissionResults.containsKey(rhsName)) {
                        return -1; // Only object rhs was scanned
                    }
                    else if (permissionResults.containsKey(lhsName) && permissionResults.containsKey(rhsName)) {
                        PermissionScannerResult lhsResult = permissionResults.get(lhsName);
                        PermissionScannerResult rhsResult = permissionResults.get(rhsName);
                        return Float.compare(lhsResult.getIntrusivenessScore(), rhsResult.getIntrusivenessScore()) * -1;
                    }
                    return 0; // None of objects has been scanned
                }
            });
        }
        catch (SQLException e) {
            // If the results cannot be read, the copy is returned in its incoming order and the
            // scan goes on.
            FeatureTags.scanner.error(e, "Can't query PermissionScannerResults.");
        }
        return sorted;
    }

    /**
     * Keyed by package name; when several rows share a name, the last one read wins.
     */
    private Map<String, PermissionScannerResult> loadPermissionResults() throws SQLException {
        List<PermissionScannerResult> list = permissionResultDao.queryForAll();
        Map<String, PermissionScannerResult> map = new HashMap<>();
        for (int i = 0, n = list.size(); i < n; i++) {
            final PermissionScannerResult result = list.get(i);
            map.put(result.getPackageName(), result);
        }
        return map;
    }

    @SuppressLint("WakelockTimeout")
    private void acquireWakeLock() {
        PowerManager powerManager = (PowerManager) _context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // A partial wake lock keeps the CPU running while the screen may turn off. It is not
            // reference-counted, so the single release in releaseWakeLock undoes it. It is held
            // without a timeout until the scan ends.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        // Does nothing when acquireWakeLock found no PowerManager.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute once cancel() has been called, passing the
     * value doInBackground returned.
     */
    @Override
    protected void onCancelled(Boolean result) {
        // this method will be called on UI thread...
        notifyCancelled(result);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // this method will be called on UI thread...
        notifyFinished(success);
    }

    @Override
    protected void onProgressUpdate(ScanKey... values) {
        // this method will be called on UI thread...
        notifyProgress(values);
    }

    protected void notifyCancelled(Boolean result) {
        if (listener != null) {
            listener.onScanCancelled();
        }
    }

    protected void notifyFinished(Boolean success) {
        if (listener != null) {
            listener.onScanFinished(success);
        }
    }

    /**
     * publishProgress is always called with one ScanKey, but every value passed is forwarded in
     * order.
     */
    protected void notifyProgress(ScanKey... values) {
        if (listener != null) {
            for (int i = 0; i < values.length; i++) {
                listener.onProgress(values[i]);
            }
        }
    }
}
