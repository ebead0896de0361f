package com.avast.android.mobilesecurity.networksecurity;

import com.avast.android.mobilesecurity.app.results.NetworkScannerFinishedDialogActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.networksecurity.db.NetworkSecurityDatabaseHelper;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkEventDao;
import com.avast.android.mobilesecurity.networksecurity.db.dao.NetworkSecurityResultDao;
import com.avast.android.mobilesecurity.networksecurity.engine.results.NetworkSecurityResultProcessor;
import com.avast.android.mobilesecurity.service.BaseService;
import com.avast.android.mobilesecurity.util.ServiceStarter;
import com.avast.android.networksecurity.checks.results.NetworkInfo;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.NetworkScannerWrapper;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.mobilesecurity.tracking.TrackingModule;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Scans the current Wi-Fi (NetworkSecurityScanTask) when started by a screen through its binder
 * or by {@link #start(Context, int)} (e.g. the new Wi-Fi job's auto scan), and tells its listeners
 * how the scan goes. One scan runs at a time.
 */
public class NetworkSecurityService extends BaseService {

    public static final String EXTRA_ORIGIN = "origin";

    EventBus mBus;
    AppSettings mSettings;
    Tracker mTracker;
    NetworkSecurityResultDao mNetworkSecurityResultDao;
    NetworkEventDao mScanInfoDao;
    NetworkScannerWrapper mScanner;

    private final NetworkSecurityBinder binder = new NetworkSecurityBinder();
    private final List<NetworkSecurityListener> listeners = new ArrayList<>();
    private final List<NetworkSecurityListener> priorityListeners = new ArrayList<>();
    private NetworkSecurityScanTask scanTask;
    private NetworkSecurityProgress lastProgress;
    private int origin;

    /**
     * Starts a scan of the current Wi-Fi in the background; origin names who asked (2 the network
     * security screen, 5 the new Wi-Fi auto scan).
     */
    public static void start(Context context, int origin) {
        Intent intent = new Intent(context, NetworkSecurityService.class);
        intent.putExtra(EXTRA_ORIGIN, origin);
        ServiceStarter.startServiceCompat(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent component = MobileSecurityApplication.from(this).getComponent();
        component.inject(this);
        if (mBus == null) {
            mBus = component.getBus();
        }
        if (mSettings == null) {
            mSettings = component.getSettings();
        }
        if (mTracker == null) {
            TrackingModule trackingModule = new TrackingModule();
            mTracker = trackingModule.provideTracker(this, trackingModule.provideTrackingConfig(),
                    trackingModule.provideTrackingSettings(this));
        }
        if (mScanner == null) {
            mScanner = new NetworkScannerWrapper(this);
        }
        if (mNetworkSecurityResultDao == null || mScanInfoDao == null) {
            try {
                NetworkSecurityDatabaseHelper database = new NetworkSecurityDatabaseHelper(getApplicationContext());
                mNetworkSecurityResultDao = database.getResultDao();
                mScanInfoDao = database.getScanInfoDao();
            } catch (SQLException e) {
                FeatureTags.networkSecurity.error(e, "Network security database unavailable.");
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isKillSwitchOff()) {
            return stopSelfNotSticky();
        }
        int requestedOrigin = intent != null ? intent.getIntExtra(EXTRA_ORIGIN, 0) : 0;
        if (!startScan(requestedOrigin) && !isScanRunning()) {
            return stopSelfNotSticky();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    boolean isScanRunning() {
        return scanTask != null;
    }

    boolean startScan(int scanOrigin) {
        if (scanTask != null || mNetworkSecurityResultDao == null) {
            return false;
        }
        origin = scanOrigin;
        lastProgress = null;
        scanTask = new NetworkSecurityScanTask(new TaskListener(), getApplicationContext(), mScanner,
                mNetworkSecurityResultDao, new NetworkSecurityResultProcessor(mNetworkSecurityResultDao, mScanInfoDao),
                mSettings, mTracker, mBus);
        scanTask.execute();
        return true;
    }

    boolean stopScan() {
        if (scanTask == null) {
            return false;
        }
        scanTask.cancelWithStatus(3);
        return true;
    }

    public int getOrigin() {
        return origin;
    }

    private class TaskListener implements NetworkSecurityScanTask.ScanListener {

        @Override
        public void onScanStarted() {
            for (NetworkSecurityListener listener : new ArrayList<>(listeners)) {
                listener.onScanStarted();
            }
        }

        @Override
        public void onScanProgress(NetworkSecurityProgress progress) {
            lastProgress = progress;
            for (NetworkSecurityListener listener : new ArrayList<>(listeners)) {
                listener.onScanProgress(progress);
                listener.onScanUpdate(progress);
                listener.onProgress(progress.getProgress(), progress.getMax());
            }
        }

        @Override
        public void onScanResult(boolean success, NetworkInfo networkInfo) {
            int count = 0;
            if (success && networkInfo != null) {
                try {
                    count = mNetworkSecurityResultDao.getResults(networkInfo.getSsid(), networkInfo.getGatewayMac()).size();
                } catch (SQLException e) {
                    FeatureTags.networkSecurity.error(e, "Failed to read the scan results.");
                }
            }
            // Without a screen following the scan (a priority listener; KeepAliveService and the state stream are not), e.g.
            // the new Wi-Fi auto scan, its result is shown in the finished dialog.
            if (success && networkInfo != null && priorityListeners.isEmpty()) {
                NetworkScannerFinishedDialogActivity.start(NetworkSecurityService.this, count, origin, networkInfo.getSsid());
            }
            for (NetworkSecurityListener listener : new ArrayList<>(listeners)) {
                listener.onScanFinished(success);
                listener.onResultsChanged(count);
            }
            scanFinished();
        }

        @Override
        public void onScanFinished() {
            for (NetworkSecurityListener listener : new ArrayList<>(listeners)) {
                listener.onScanStopped(3);
            }
            scanFinished();
        }
    }

    private void scanFinished() {
        if (scanTask != null) {
            scanTask = null;
            stopSelf();
        }
    }

    public class NetworkSecurityBinder extends Binder {

        /**
         * @param priority a screen following the scan: told at once about a scan already running, it keeps the
         *                 finished dialog closed
         */
        public void addListener(NetworkSecurityListener listener, boolean priority) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
            if (priority && !priorityListeners.contains(listener)) {
                priorityListeners.add(listener);
            }
            if (priority && scanTask != null) {
                listener.onScanStarted();
                if (lastProgress != null) {
                    listener.onScanProgress(lastProgress);
                    listener.onScanUpdate(lastProgress);
                }
            }
        }

        public void removeListener(NetworkSecurityListener listener, boolean priority) {
            listeners.remove(listener);
            priorityListeners.remove(listener);
        }

        public boolean startScan(int scanOrigin) {
            return NetworkSecurityService.this.startScan(scanOrigin);
        }

        public boolean stopScan() {
            return NetworkSecurityService.this.stopScan();
        }

        public boolean isScanRunning() {
            return NetworkSecurityService.this.isScanRunning();
        }
    }
}
