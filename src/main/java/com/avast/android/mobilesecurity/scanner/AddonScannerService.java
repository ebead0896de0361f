/*
 * Runs an addon scan as a service that is both bound and self-started, and relays its progress to
 * UI observers. Clients reach it through ScannerBinder; startScan creates an AddonScanTask from
 * the factory and runs it on the injected executor, and the task reports back through the
 * AddonScanListener callbacks. Scan state (scanning, scanTask, progress) is guarded by the
 * service's own monitor, while the listener list has its own lock and is copied before iteration.
 * When no observer is attached, progress appears as notification 2223 instead. When the task
 * finishes, ScanFinishTask resets the state, stops the service, stores the engine status, and
 * either notifies observers or posts a result notification under 4444.
 */
package com.avast.android.mobilesecurity.scanner;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppPermissionsBurgerEvent;
import com.obvivik.tablet.billing.AppSettings;
import io.reactivex.Single;
import com.obvivik.tablet.billing.FeatureTags;
import com.avast.analytics.proto.blob.appinfo.AppsPermissions;
import com.avast.android.burger.Burger;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.gdpr.ConsentStateProvider;
import com.avast.android.mobilesecurity.scanner.db.dao.AddonScannerResultDao;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngine;
import com.avast.android.mobilesecurity.scanner.notification.AddonScannerNotifications;
import com.avast.android.mobilesecurity.service.BaseService;
import com.avast.android.notification.StandardNotification;
import com.avast.android.notification.NotificationCenter;
import com.avast.android.sdk.engine.EngineStatus;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

public class AddonScannerService extends BaseService implements AddonScanTask.AddonScanListener {

    @Inject
    Single<AntiVirusEngine> mAntiVirusEngine;

    @Inject
    @SuppressFBWarnings(value = "IS2_INCONSISTENT_SYNC", justification = "We don't actually need to synchronize access to this field, it's just a factory, rather we synchronize access to the field that is populated by objects created by this factory.")
    AddonScanTaskFactory mScannerTaskFactory;

    @Inject
    NotificationCenter mNotificationManager;

    @Inject
    ThreadPoolExecutor mExecutor;

    @Inject
    AppSettings mSettings;

    @Inject
    AddonScannerResultDao mAddonScannerResultDao;

    @Inject
    Burger mBurger;

    @Inject
    ConsentStateProvider mConsentStateProvider;

    private final IBinder binder = new ScannerBinder();
    /**
     * Guarded by synchronizing on the list itself; callers iterate over copies from
     * getListenersSnapshot, so callbacks run without holding this lock.
     */
    private final List<ScanObserver> listeners = new ArrayList<>();

    private AddonScanTask scanTask;
    private ScanFinishTask finishTask;
    /**
     * scanning is true from startScan until stopScan or ScanFinishTask clears it; progress keeps
     * the last key so that observers attaching later can be brought up to date.
     */
    private boolean scanning;
    private ScanKey progress;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Attaching an observer removes the progress notification, since the observer now shows
     * progress. If a scan is running, the last known key is replayed at once, so a screen opened
     * mid-scan does not wait for the next update. Null listeners are ignored.
     */
    private void addListener(ScanObserver listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
                mNotificationManager.cancelForeground(this, 2223, R.id.notification_addon_scanner);
            }
            synchronized (this) {
                if (scanning && progress != null) {
                    listener.onProgress(progress);
                }
            }
        }
    }

    /**
     * When the last observer leaves during a scan, the progress notification is shown again so the
     * running scan stays visible.
     */
    private void removeListener(ScanObserver listener) {
        if (listener != null) {
            boolean empty;
            synchronized (listeners) {
                listeners.remove(listener);
                empty = listeners.isEmpty();
            }
            if (empty && isScanning()) {
                showScanningNotification();
            }
        }
    }

    /**
     * Returns false with no side effects when isKillSwitchOff() is false or a scan is already
     * running. The method lock makes the check and the set atomic, so two concurrent calls start
     * only one task.
     */
    private synchronized boolean startScan() {
        if (!isKillSwitchOff()) {
            return false;
        }
        if (!scanning) {
            FeatureTags.scanner.debug("Addon Scan started.");
            scanning = true;
            // startService makes the service started and not just bound, so it keeps running after
            // clients unbind, until stopSelf in stopServiceAndNotify.
            startServiceIfNeeded();
            scanTask = mScannerTaskFactory.create(this);
            scanTask.executeOnExecutor(mExecutor);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Cancels the task with interruption, clears the state, stops the service and calls
     * onScanCancelled on every observer; returns false if no scan was running. Observers are
     * called while the service lock is held.
     */
    private synchronized boolean stopScan() {
        if (scanning) {
            if (scanTask != null) {
                scanTask.cancel(true);
                scanTask = null;
            }
            scanning = false;
            stopServiceAndNotify();
            FeatureTags.scanner.debug("Addon Scan stopped.");
            List<ScanObserver> listeners = getListenersSnapshot();
            for (int i = 0, size = listeners.size(); i < size; i++) {
                ScanObserver listener = listeners.get(i);
                listener.onScanCancelled();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public synchronized void onProgress(ScanKey key) {
        if (scanning) {
            progress = key;
            List<ScanObserver> listeners = getListenersSnapshot();
            updateProgressNotification(key, listeners.size());
            for (int i = 0, size = listeners.size(); i < size; i++) {
                ScanObserver listener = listeners.get(i);
                listener.onProgress(key);
            }
        }
    }

    @Override
    public void onScanStarted() {
        clearResultNotifications();
        List<ScanObserver> listeners = getListenersSnapshot();
        for (int i = 0, size = listeners.size(); i < size; i++) {
            ScanObserver listener = listeners.get(i);
            listener.onScanStarted();
        }
    }

    @Override
    public void onScanCancelled() {
        FeatureTags.scanner.debug("Addon Scan task cancelled.");
    }

    /**
     * The finishTask check stops a second finish callback from starting another ScanFinishTask
     * while one is still pending; onPostExecute clears the field again.
     */
    @Override
    public void onScanFinished(boolean status) {
        FeatureTags.scanner.debug("Addon Scan task finished.");
        if (finishTask == null) {
            finishTask = new ScanFinishTask(status);
            finishTask.executeOnExecutor(mExecutor);
        }
    }

    @Override
    public void onPermissionsCollected(AppsPermissions.Builder permissions) {
        mBurger.addEvent(AppPermissionsBurgerEvent.create(permissions, mConsentStateProvider.isConsentGiven()));
        FeatureTags.appInfo.debug("AppsPermissions tracking...");
    }

    private synchronized boolean isScanning() {
        return scanning;
    }

    /**
     * reportFileScanned and isFileExcluded both act only during a scan with a live task; outside a
     * scan the report is dropped and isFileExcluded returns false.
     */
    private synchronized void reportFileScanned(String filePath) {
        if (scanning && scanTask != null) {
            scanTask.prioritizeApp(filePath);
        }
    }

    private synchronized boolean isFileExcluded(String filePath) {
        if (scanning && scanTask != null) {
            return scanTask.hasPendingPackage(filePath);
        } else {
            return false;
        }
    }

    private void startServiceIfNeeded() {
        startService(new Intent(this, getClass()));
        // With no observer attached, progress is shown at once through startForeground on the
        // notification center.
        if (getListenersSnapshot().isEmpty()) {
            showScanningNotification();
        }
    }

    private void stopServiceAndNotify() {
        mNotificationManager.cancelForeground(this, 2223, R.id.notification_addon_scanner);
        stopSelf();
    }

    private List<ScanObserver> getListenersSnapshot() {
        synchronized (listeners) {
            return new ArrayList<ScanObserver>(listeners);
        }
    }

    private void showScanningNotification() {
        // Starts with a timeout and flags of 0 because no ScanKey exists yet;
        // updateProgressNotification later fills them in from each key.
        StandardNotification notif = AddonScannerNotifications.createProgressNotification(AddonScannerService.this, 0, 0);
        mNotificationManager.showForeground(this, 2223, R.id.notification_addon_scanner, notif);
    }

    private void updateProgressNotification(ScanKey key, int listenersCount) {
        if (listenersCount == 0) {
            StandardNotification notif = AddonScannerNotifications.createProgressNotification(AddonScannerService.this, key.getTimeout(), key.getFlags());
            mNotificationManager.show(2223, R.id.notification_addon_scanner, notif, false);
        }
    }

    private void showResultsNotification() {
        mNotificationManager.show(4444, R.id.notification_addon_scanner_results, AddonScannerNotifications.createFinishedNotification(this));
    }

    private void showFailedNotification() {
        mNotificationManager.show(4444, R.id.notification_addon_scanner_failed, AddonScannerNotifications.createFailedNotification(this));
    }

    /**
     * Called when a scan starts, so a results or failure notification from an earlier scan does
     * not remain beside the new one.
     */
    private void clearResultNotifications() {
        mNotificationManager.cancel(4444, R.id.notification_addon_scanner_results);
        mNotificationManager.cancel(4444, R.id.notification_addon_scanner_failed);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed while started; the
        // intent itself is not read.
        return START_STICKY;
    }

    /**
     * Handle returned by onBind; each method delegates to the service's private counterpart, so
     * the locking and kill-switch checks live there.
     */
    public class ScannerBinder extends Binder {

        public void addListener(ScanObserver listener) {
            AddonScannerService.this.addListener(listener);
        }

        public void removeListener(ScanObserver listener) {
            AddonScannerService.this.removeListener(listener);
        }

        public boolean startScan() {
            return AddonScannerService.this.startScan();
        }

        public boolean stopScan() {
            return AddonScannerService.this.stopScan();
        }

        public boolean isScanning() {
            return AddonScannerService.this.isScanning();
        }

        public void reportFileScanned(String filePath) {
            AddonScannerService.this.reportFileScanned(filePath);
        }

        public boolean isFileExcluded(String filePath) {
            return AddonScannerService.this.isFileExcluded(filePath);
        }
    }

    private class ScanFinishTask extends AsyncTask<Void, Void, Integer> {

        private final boolean success;

        public ScanFinishTask(boolean success) {
            this.success = success;
        }

        /**
         * Runs on the executor thread and counts all stored addon results; a SQLException yields 0
         * instead of failing the task.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            try {
                return mAddonScannerResultDao.queryForAll().size();
            } catch (SQLException e) {
                FeatureTags.scanner.error(e, "Addon Scan Failed to query for all items.");
                return 0;
            }
        }

        /**
         * Runs on the main thread. State is cleared under the service lock before the service
         * stops, so isScanning and startScan already see the scan as over.
         */
        @Override
        protected void onPostExecute(Integer count) {
            // reset state
            synchronized (AddonScannerService.this) {
                scanTask = null;
                scanning = false;
            }

            stopServiceAndNotify();
            FeatureTags.scanner.debug("Addon Scan finished process task finished.");

            // store the VPS info the scan ran with
            EngineStatus status = mAntiVirusEngine.blockingGet().getStatus();
            // When the engine reports no status, nothing is stored and only a warning is logged.
            if (status != null) {
                Date date = status.getVpsModifiedDate();
                mSettings.getAddonScanSettings().setLastDetectionModifiedTime(date.getTime());
                mSettings.getAddonScanSettings().setLastAlgoVersion(status.getAlgoVersion());
                FeatureTags.scanner.debug("Storing last addon detection modified time: %s, algo version: %d", date.toString(), status.getAlgoVersion());
            } else {
                FeatureTags.scanner.warn("No VPS after Addon scan finished.");
            }

            List<ScanObserver> listeners = getListenersSnapshot();
            for (int i = 0, size = listeners.size(); i < size; i++) {
                ScanObserver listener = listeners.get(i);
                listener.onScanFinished(success);
            }
            // if we have no listeners, show a notification
            if (listeners.size() == 0) {
                // Success shows the results notification and failure shows the failed one, both
                // under 4444 with their own ids, so a new one replaces an earlier one of the same
                // kind.
                if (success) {
                    showResultsNotification();
                } else {
                    showFailedNotification();
                }
            }
            // Cleared last, so finish callbacks that arrive while this task runs are ignored, and
            // the next scan can start its own finish task.
            finishTask = null;
        }
    }
}
