/*
 * Runs one scan at a time on a background executor and reports its progress and results to bound
 * clients. Clients bind, register listeners through the binder, and start or stop a scan. The scan
 * task calls back into onStart, onProgress and onFinish. onFinish launches a ResultsTask that
 * counts the stored virus and vulnerability results off the main thread. Back on the main thread
 * it clears the running state, stops the service, updates scan timestamps, informs listeners and
 * shows a dialog or notification. Scan state is guarded by the service's own monitor, while the
 * two listener lists are guarded by a separate lock object.
 */
package com.avast.android.mobilesecurity.scanner;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.AvscanThreatsFoundEvent;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ScanFinishedEvent;
import com.obvivik.tablet.billing.SmartScanStartedEvent;
import com.obvivik.tablet.billing.ToggleEvent;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.ForegroundTracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.app.results.SmartScannerFinishedDialogActivity;
import com.avast.android.mobilesecurity.app.scanner.ScannerResultsHelper;
import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.mobilesecurity.campaign.CampaignEventListener;
import com.avast.android.mobilesecurity.feed.PopupPreloader;
import com.avast.android.mobilesecurity.receiver.NotificationScreenOffReceiver;
import com.avast.android.mobilesecurity.scanner.db.dao.IgnoredResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VirusScannerResultDao;
import com.avast.android.mobilesecurity.scanner.db.dao.VulnerabilityScannerResultDao;
import com.avast.android.mobilesecurity.scanner.notification.SmartScannerNotifications;
import com.avast.android.mobilesecurity.service.BaseService;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.notification.NotificationCenter;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

/**
 * Service that manages Virus and Vulnerability scanner tasks. Responsible for notifying user about scans' results.
 */
public class SmartScannerService extends BaseService implements SmartScanTask.ScanListener {

    private static final int SCANNER_SMART = 0;

    private static final int SCANNER_STORAGE = 1;

    /**
     * Size of the ResultsTask array, where index 0 holds the virus count and index 1 the
     * vulnerability count.
     */
    private static final int SUPPORTED_TYPE_COUNT = 2;

	/**
	 * Mode of the current or most recent scan; it is kept after the scan ends so logging and
	 * result notification can still read it.
	 */
	private int scanMode;

    /**
     * Set when a scan starts and cleared by stopScan or ResultsTask.onPostExecute; tryStartScan
     * refuses while it is set, so at most one scan runs at once.
     */
    private boolean running;

    /**
     * Holds the scan origin passed to start, not a scanner type; origin 1 counts as not a user
     * scan, and origin 3 forces the results dialog.
     */
    private int scanType;

    private SmartScanTask scanTask;

    /**
     * Non-null while results processing is pending, so repeated onFinish calls start only one
     * ResultsTask until onPostExecute resets it.
     */
    private ResultsTask resultsTask;

    /**
     * Last progress reported by the task, replayed to listeners that register mid-scan.
     */
    private ScanProgress progress;

    @Inject
    @SuppressFBWarnings(justification = "We don't actually need to synchronize access to this field, it's just a tracker.", value = "IS2_INCONSISTENT_SYNC")
    Lazy<Tracker> mTracker;

    @Inject
    @SuppressFBWarnings(justification = "We don't actually need to synchronize access to this field, it's just a tracker.", value = "IS2_INCONSISTENT_SYNC")
    Lazy<BurgerEventSink> mBurgerTracker;

    @Inject
    @SuppressFBWarnings(justification = "We don't actually need to synchronize access to this field, it's just a factory, rather we synchronize access to the field that is populated by objects created by this factory.", value = "IS2_INCONSISTENT_SYNC")
    Lazy<ScanTaskFactory> mScannerTaskFactory;

    @Inject
    Lazy<AppSettings> mSettings;

    @Inject
    Lazy<NotificationCenter> mNotificationManager;

    @Inject
    Lazy<ThreadPoolExecutor> mExecutor;

    @Inject
    Lazy<CampaignEventListener> mAmsCampaigns;

    @Inject
    Lazy<EventBus> mBus;

    @Inject
    Lazy<ActivityLogHelper> mActivityLogHelper;

    @Inject
    @SuppressFBWarnings(justification = "We don't actually need to synchronize access to this field.", value = "IS2_INCONSISTENT_SYNC")
    Lazy<ForegroundTracker> mAppLifecycle;

    @Inject
    Lazy<IgnoredResultDao> mIgnoredResultDao;

    @Inject
    Lazy<VirusScannerResultDao> mVirusScannerResultDao;

    @Inject
    Lazy<VulnerabilityScannerResultDao> mVulnerabilityScannerDao;

    @Inject
    Lazy<PopupPreloader> mFeedPopupLoader;

    /**
     * Guards only the two listener lists; scan state uses the service monitor instead.
     */
    private final Object lock = new Object();

    private final IBinder binder = new ScannerBinder();

    private final List<ScanProgressListener> listeners = new ArrayList<ScanProgressListener>();

    /**
     * Registered priority listeners also stop the service from showing its own result dialog or
     * notification.
     */
    private final List<ScanProgressListener> priorityListeners = new ArrayList<ScanProgressListener>();

    /**
     * The start-now flag makes onStartCommand begin a smart scan immediately with the given
     * origin.
     */
    public static void start(Context context, int scanOrigin) {
        Intent i = new Intent(context, SmartScannerService.class);
        i.putExtra("extra_scan_origin", scanOrigin);
        i.putExtra("extra_start_now", true);
        ServiceStarter.startServiceCompat(context, i);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before onStartCommand or any binder call dereferences a Lazy
        // field.
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as delivered when the system restarts a sticky service, defaults the
        // origin to 1 and starts no scan.
        int scanOrigin = intent == null ? 1 : intent.getIntExtra(
            "extra_scan_origin", 1
        );
        FeatureTags.scanner.debug("Starting Smart Scan; " + scanOrigin);
        // Intents without the start-now extra, such as the one sent by startSelfService, only keep
        // the service started and never begin a second scan.
        if (intent != null && intent.getBooleanExtra("extra_start_now", false)) {
            tryStartScan(SCANNER_SMART, scanOrigin);
        }
        mFeedPopupLoader.get().preloadPopups();
        return START_STICKY;
    }

    /**
     * Adds the listener, then sends the new counts to every registered listener, the new one
     * included. For example, with one priority listener present, adding a normal one gives both
     * the pair (1, 1). If a scan is running and has reported progress, the new listener then gets
     * that progress at once. The replay happens under the service monitor after the list lock is
     * released, so the two locks are not held together here.
     */
    private void addListener(ScanProgressListener listener, boolean priority) {
        if (listener != null) {
            synchronized (lock) {
                if (priority) {
                    priorityListeners.add(listener);
                } else {
                    listeners.add(listener);
                }
                int priorityCount = priorityListeners.size();
                int normalCount = listeners.size();
                for (int i = 0; i < priorityCount; ++i) {
                    priorityListeners.get(i).onCountsUpdated(priorityCount, normalCount);
                }
                for (int i = 0; i < normalCount; ++i) {
                    listeners.get(i).onCountsUpdated(priorityCount, normalCount);
                }
            }
            synchronized (this) {
                if (running) {
                    if (progress != null) {
                        listener.onScanProgress(scanMode, progress);
                    }
                }
            }
        }
    }

    /**
     * Sends the counts after removal to all remaining listeners; removing a listener that is not
     * registered leaves the lists unchanged but still broadcasts.
     */
    private void removeListener(ScanProgressListener listener, boolean priority) {
        if (listener != null) {
            synchronized (lock) {
                if (priority) {
                    priorityListeners.remove(listener);
                } else {
                    listeners.remove(listener);
                }
                int priorityCount = priorityListeners.size();
                int normalCount = listeners.size();
                int priorityListenersSize = priorityListeners.size();
                for (int i = 0; i < priorityListenersSize; ++i) {
                    priorityListeners.get(i).onCountsUpdated(priorityCount, normalCount);
                }
                int listenersSize = listeners.size();
                for (int i = 0; i < listenersSize; ++i) {
                    listeners.get(i).onCountsUpdated(priorityCount, normalCount);
                }
            }
        }
    }

    /**
     * Returns true only when a scan was actually started: false when isKillSwitchOff() is false,
     * when a scan is already running, or when the type is neither known constant.
     */
    private synchronized boolean tryStartScan(int scannerType, int scanOrigin) {
        if (!isKillSwitchOff()) {
            return false;
        }
        if (!running) {
            if (scannerType == SCANNER_SMART) {
                startSmartScan(scanOrigin);
                return true;
            } else if (scannerType == SCANNER_STORAGE) {
                startStorageScan(scanOrigin);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * State is set before the task is created so its callbacks see running as true. A VPS update
     * is requested only when the stored update timestamp is negative; for example, -1 gives true.
     * Both tracking events record the user-scan flag.
     */
    private synchronized void startSmartScan(int scanOrigin) {
        FeatureTags.scanner.debug("Smart scan started.");
        scanMode = SCANNER_SMART;
        running = true;
        scanType = scanOrigin;
        // Keeps the service in the started state so it stays alive for the scan even if clients
        // unbind.
        startSelfService();
        boolean isUserScan = scanType != 1;
        //noinspection ConstantConditions
        scanTask = mScannerTaskFactory.get().create(scanMode, isUserScan, this);
        boolean performVpsUpdate = mSettings.get().getScanState().getVpsUpdateTimestamp() < 0;
        scanTask.setVpsUpdate(performVpsUpdate);
        scanTask.executeOnExecutor(mExecutor.get());
        mTracker.get().trackEvent(new SmartScanStartedEvent(isUserScan, performVpsUpdate));
        mBurgerTracker.get().addEvent(new ToggleEvent(this, isUserScan));
    }

    /**
     * Mirrors startSmartScan but requests no VPS update and sends no tracking events.
     */
    private synchronized void startStorageScan(int scanOrigin) {
        if (!isKillSwitchOff()) {
            return;
        }
        FeatureTags.scanner.debug("Storage scan started.");
        scanMode = SCANNER_STORAGE;
        running = true;
        scanType = scanOrigin;
        startSelfService();
        boolean isUserScan = scanType != 1;
        //noinspection ConstantConditions
        scanTask = mScannerTaskFactory.get().create(scanMode, isUserScan, this);
        scanTask.executeOnExecutor(mExecutor.get());
    }

    /**
     * Cancels the task with interruption and ends the scan here rather than in onCancel. Listeners
     * get onItemFinished, not onScanFinished, and the activity log records the unsuccessful entry
     * with zero detections. Returns false when nothing was running.
     */
    private synchronized boolean stopScan() {
        if (running) {
            if (scanTask != null) {
                scanTask.cancel(true);
                scanTask = null;
            }
            running = false;
            stopSelfService();
            FeatureTags.scanner.debug("Scan stopped.");
            List<ScanProgressListener> listeners = allListeners();
            int count = listeners.size();
            for (int i = 0; i < count; ++i) {
                listeners.get(i).onItemFinished(scanMode);
            }
            logScanFinished(false, 0);
            return true;
        }
        return false;
    }

    /**
     * The second event argument depends on success and mode, and for a successful smart scan also
     * on whether the origin was 1; only successful entries carry the detection count as text.
     */
    private void logScanFinished(boolean success, int detectionCount) {
        ActivityLogHelper activityLog = mActivityLogHelper.get();
        if (success) {
            if (scanMode == SCANNER_SMART) {
                activityLog.addEvent(3, scanType != 1 ? 1 : 2, String.valueOf(detectionCount));
            } else if (scanMode == SCANNER_STORAGE) {
                activityLog.addEvent(3, 5, String.valueOf(detectionCount));
            }
        } else {
            if (scanMode == SCANNER_SMART) {
                activityLog.addEvent(3, 4);
            } else if (scanMode == SCANNER_STORAGE) {
                activityLog.addEvent(3, 6);
            }
        }
    }

    @Override
    public synchronized void onProgress(ScanProgress progress) {
        if (running) {
            this.progress = progress;
            List<ScanProgressListener> listeners = allListeners();
            int count = listeners.size();
            for (int i = 0; i < count; ++i) {
                listeners.get(i).onScanProgress(scanMode, progress);
            }
        }
    }

    @Override
    public void onStart() {
        cancelNotifications();
        List<ScanProgressListener> listeners = allListeners();
        synchronized (this) {
            int count = listeners.size();
            for (int i = 0; i < count; ++i) {
                listeners.get(i).onItemStarted(scanMode);
            }
        }
    }

    @Override
    public void onCancel() {
        FeatureTags.scanner.debug("Scan task cancelled.");
    }

    @Override
    public void onFinish(boolean interactive) {
        FeatureTags.scanner.debug("Scan task finished.");
        if (resultsTask == null) {
            resultsTask = new ResultsTask(interactive);
            resultsTask.executeOnExecutor(mExecutor.get());
        }
    }

    private synchronized boolean isScanning() {
        return running;
    }

    private void startSelfService() {
        // Puts the service into the started state for the duration of the scan.
        Intent serviceIntent = new Intent(this, this.getClass());
        // The intent carries no extras, so onStartCommand does not start another scan from it.
        startService(serviceIntent);
    }

    private void stopSelfService() {
        // Drops only the started state; the service stays alive while clients remain bound.
        stopSelf();
    }

    /**
     * Callbacks iterate over copies taken under the lock, so a listener can add or remove
     * listeners during a callback without disturbing the iteration.
     */
    private List<ScanProgressListener> copyListeners() {
        synchronized (lock) {
            return new ArrayList<ScanProgressListener>(listeners);
        }
    }

    private List<ScanProgressListener> copyPriorityListeners() {
        synchronized (lock) {
            return new ArrayList<ScanProgressListener>(priorityListeners);
        }
    }

    /**
     * Normal listeners come first, then priority ones, matching the order used in ResultsTask.
     */
    private List<ScanProgressListener> allListeners() {
        synchronized (lock) {
            List<ScanProgressListener> result = new ArrayList<ScanProgressListener>();
            result.addAll(listeners);
            result.addAll(priorityListeners);
            return result;
        }
    }

    /**
     * The dialog is shown only when the screen is on, the origin is not 1, the dialog is allowed
     * (origin 3 or the setting) and the app is not in the foreground. For example, origin 1 with 2
     * detections shows nothing, while origin 1 with 0 detections shows the notification.
     */
    private synchronized void notifyResults(int scanMode, int detectionCount) {
        boolean isScreenOn = DeviceUtils.isScreenOn(this);
        boolean appInForeground = mAppLifecycle.get().isInForeground();
        boolean isAutoScan = scanType == 1;
        boolean showDialog = scanType == 3 || mSettings.get().getNotificationSettings().isScanResultsDialogEnabled();

        if (isScreenOn && !isAutoScan && showDialog && !appInForeground) {
            showResultsDialog(scanMode, detectionCount);
        } else if (detectionCount == 0) {
            // without the dialog, the results notification is shown only when nothing was detected
            showResultsNotification(scanMode, detectionCount);
        }
    }

    private void showResultsNotification(int scanMode, int detectionCount) {
        // Results and failure notifications share tag 4444 with distinct ids, which is how
        // cancelNotifications removes both.
        mNotificationManager.get().show(
            4444,
            R.id.notification_smart_scanner_results,
            SmartScannerNotifications.createScanFinishedNotification(this, scanMode, detectionCount)
        );

    }

    private void showResultsDialog(int scanMode, int detectionCount) {
        SmartScannerFinishedDialogActivity.start(this, scanMode, detectionCount, scanType);
    }

    private void showFailedNotification(int scanMode) {
        mNotificationManager.get().show(
            4444,
            R.id.notification_smart_scanner_failed,
            SmartScannerNotifications.createFailedNotification(this, scanMode)
        );

    }

    /**
     * Also unregisters the screen-off receiver for the current mode, reading scanMode under the
     * monitor.
     */
    private void cancelNotifications() {
        mNotificationManager.get().cancel(4444, R.id.notification_smart_scanner_results);
        mNotificationManager.get().cancel(4444, R.id.notification_smart_scanner_failed);

        synchronized (this) {
            NotificationScreenOffReceiver.unregister(getApplicationContext(), scanMode);
        }
    }

    private class ResultsTask extends AsyncTask<Void, Void, Integer[]> {

        private final boolean interactive;

        ResultsTask(boolean interactive) {
            this.interactive = interactive;
        }

        /**
         * Virus results are first filtered against ignored results and then grouped, so the count
         * is the number of groups, not raw rows. A query failure sets both counts to 0, so
         * onPostExecute always receives two non-null values.
         */
        @Override
        protected Integer[] doInBackground(Void... voids) {
            Integer[] results = new Integer[SUPPORTED_TYPE_COUNT];
            try {
                results[0] = ScannerResultsHelper.groupResults(
                    ScannerResultsHelper.filterVirusResults(
                        mVirusScannerResultDao.get().queryForAll(),
                        mIgnoredResultDao.get().queryForAll(),
                        false
                    )
                ).size();
                results[1] = ScannerResultsHelper.filterVulnerabilityResults(mVulnerabilityScannerDao.get().queryForAll(), false).size();
            } catch (SQLException e) {
                FeatureTags.scanner.error(e, "Failed to query for all IgnoredResult items.");
                results[0] = 0;
                results[1] = 0;
            }
            return results;
        }

        @Override
        protected void onPostExecute(Integer[] items) {
            final int virusScanResultsCount = items[0];
            final int vulnerabilityScanResultsCount = items[1];
            final int detectionCount = virusScanResultsCount + vulnerabilityScanResultsCount;
            final int scanMode;
            // Clears the scan state under the monitor and takes a local copy of the mode for the
            // rest of the method.
            synchronized (SmartScannerService.this) {
                scanTask = null;
                running = false;
                scanMode = SmartScannerService.this.scanMode;
            }
            stopSelfService();
            FeatureTags.scanner.debug("Scan finished process task finished.");
            // Read before scheduling the check, so the check runs only when the timestamp is still
            // negative.
            final boolean performVpsUpdateCheck = mSettings.get().getScanState().getVpsUpdateTimestamp() < 0;
            final long time = System.currentTimeMillis();
            // A smart scan with storage scanning enabled stamps both times with the same value,
            // while a storage scan stamps only its own.
            if (scanMode == SCANNER_SMART) {
                mSettings.get().getScanState().setLastSmartScanTime(time);
                if (mSettings.get().getScanConfig().isStorageScanEnabled()) {
                    mSettings.get().getScanState().setLastStorageScanTime(time);
                }
            } else if (scanMode == SCANNER_STORAGE) {
                mSettings.get().getScanState().setLastStorageScanTime(time);
            }
            List<ScanProgressListener> listeners = copyListeners();
            List<ScanProgressListener> priorityListeners = copyPriorityListeners();
            final List<ScanProgressListener> allListeners = new ArrayList<ScanProgressListener>(listeners);
            allListeners.addAll(priorityListeners);
            final int listenersSize = allListeners.size();
            for (int i = 0; i < listenersSize; ++i) {
                allListeners.get(i).onScanFinished(scanMode, interactive);
            }
            // When any priority listener is registered, no dialog or notification is shown and
            // only the listeners learn of the result.
            if (priorityListeners.size() == 0) {
                if (interactive) {
                    notifyResults(scanMode, detectionCount);
                } else {
                    showFailedNotification(scanMode);
                }
            }
            if (performVpsUpdateCheck) {
                //noinspection ConstantConditions
                VpsOutdatedCheckJob.scheduleNextCheck(mSettings.get(), true);
            }
            logScanFinished(interactive, detectionCount);
            if (mSettings.get().getScanConfig().isStorageScanEnabled()) {
                mSettings.get().getScanState().setFullScanDone(true);
            }
            mBus.get().post(new ScanFinishedEvent());
            // Only the virus count triggers the campaign event; vulnerability results alone do
            // not.
            if (virusScanResultsCount > 0) {
                //noinspection ConstantConditions
                mAmsCampaigns.get().reportEvent(new AvscanThreatsFoundEvent(null));
                FeatureTags.campaigns.debug("ThreatsFoundAppEvent campaign event was reported.");
            } else {
                FeatureTags.campaigns.debug("ThreatsFoundAppEvent campaign event was not reported - no threats were found.");
            }
            // Reset last, so an onFinish arriving during processing is ignored rather than
            // starting a second results pass.
            resultsTask = null;
        }
    }

    /**
     * Returned from onBind; each method delegates to the service, so binder calls follow the same
     * locking as the private methods.
     */
    public class ScannerBinder extends Binder {

        public void addListener(ScanProgressListener listener, boolean priority) {
            SmartScannerService.this.addListener(listener, priority);
        }

        public void removeListener(ScanProgressListener listener, boolean priority) {
            SmartScannerService.this.removeListener(listener, priority);
        }

        public boolean startScan(int type, int scanOrigin) {
            return SmartScannerService.this.tryStartScan(type, scanOrigin);
        }

        public boolean stopScan() {
            return SmartScannerService.this.stopScan();
        }

        public boolean isScanning() {
            return SmartScannerService.this.isScanning();
        }
    }
}
