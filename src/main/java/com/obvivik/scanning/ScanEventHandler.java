package com.obvivik.scanning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.avast.android.sdk.engine.FileScanResult;
import com.avast.android.sdk.engine.internal.VpsBridge;
import com.obvivik.core.license.handler.AntivirusLicenseListener;
import com.obvivik.core.scanners.DatabaseStatusChecker;
import com.obvivik.core.scanners.DetectionInfo;
import com.obvivik.core.scanners.DetectionItem;
import com.obvivik.core.scanners.FileScanItem;
import com.obvivik.core.scanners.FileScanProvider;
import com.obvivik.core.scanners.PackageScanner;
import com.obvivik.core.scanners.ScanEvents.ScanEventAction;
import com.obvivik.core.scanners.ScanFrequency;
import com.obvivik.core.scanners.ScanItem;
import com.obvivik.core.scanners.ScanResults;
import com.obvivik.core.scanners.ScanStep;
import com.obvivik.core.scanners.ScanTrigger;
import com.obvivik.core.scanners.data.AppScanResultItem;
import com.obvivik.core.scanners.data.FileScanResultItem;
import com.obvivik.core.scanners.results.message.LongScanResultsMessage;
import com.ixvozo.toolkit.ToolkitFeature;
import com.ixvozo.toolkit.config.ConfigSource;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.request.BaseTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The scan feature of program B's service (feature 2000). Command 1 starts a scan ("ScanType", a
 * ScanFrequency; LONG when absent): the installed apps (PackageScanner) and the files of the
 * shared storage (FileScanProvider), each scanned with the engine's virus definitions. The
 * callbacks of the scan's frequency get PRE_PROGRESS, PROGRESS and at the end FINISHED with the
 * results ("results", a LongScanResultsMessage); the scan state goes to DatabaseStatusChecker.
 * Command 2 (the main screen's cancel button) stops the running scan: its callbacks get CANCEL.
 */
public class ScanEventHandler implements ToolkitFeature {

    public static final int ID = 2000;

    private final Context context;
    private final ScanController scanController;
    private final AntivirusLicenseListener.LicenseStatus licenseStatus;
    private final Handler serviceHandler;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Object stateLock = new Object();
    private ScanFrequency runningScan;
    private volatile boolean cancelRequested;
    private int scanId;
    private float progress;
    private LongScanResultsMessage lastResults;

    public ScanEventHandler(Context context, ScanController scanController,
                            AntivirusLicenseListener.LicenseStatus licenseStatus, Handler serviceHandler) {
        this.context = context.getApplicationContext();
        this.scanController = scanController;
        this.licenseStatus = licenseStatus;
        this.serviceHandler = serviceHandler;
    }

    /** The message a new callback of that frequency gets first: the scan's current state. */
    public Message getScanStateMessage(ScanFrequency frequency) {
        Bundle data = new Bundle();
        synchronized (stateLock) {
            if (runningScan == frequency) {
                data.putSerializable("action", ScanEventAction.PROGRESS);
                data.putInt("ScanId", scanId);
                data.putFloat("progress", progress);
            } else {
                data.putSerializable("action", ScanEventAction.IDLE);
                if (lastResults != null && frequency == ScanFrequency.LONG) {
                    data.putParcelable("results", lastResults);
                }
            }
        }
        Message message = Message.obtain();
        message.setData(data);
        return message;
    }

    /** The app's task was swiped away: a running scan goes on in the service. */
    public void onTaskRemoved(Intent rootIntent) {
        Logger.log("task removed while scan " + runningScan);
    }

    @Override
    public int getID() {
        return ID;
    }

    @Override
    public void onMessage(Bundle message) {
        switch (message.getInt("__SAC2", -1)) {
            case 1:
                ScanFrequency frequency = (ScanFrequency) message.getSerializable("ScanType");
                startScan(frequency != null ? frequency : ScanFrequency.LONG);
                break;
            case 2:
                synchronized (stateLock) {
                    cancelRequested = runningScan != null;
                }
                break;
            default:
                Logger.logUnhandled();
                break;
        }
    }

    private void startScan(final ScanFrequency frequency) {
        synchronized (stateLock) {
            if (runningScan != null) {
                Bundle data = new Bundle();
                data.putSerializable("action", ScanEventAction.PENDING);
                send(frequency, data);
                return;
            }
            runningScan = frequency;
            cancelRequested = false;
            scanId++;
            progress = 0f;
        }
        setScanInProgress(true);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LongScanResultsMessage results = null;
                try {
                    results = runScan(frequency);
                } catch (Exception e) {
                    Logger.logException(e);
                }
                finishScan(frequency, results);
            }
        });
    }

    LongScanResultsMessage runScan(ScanFrequency frequency) {
        Bundle start = new Bundle();
        start.putSerializable("action", ScanEventAction.PRE_PROGRESS);
        start.putInt("ScanId", scanId);
        start.putSerializable("ScanType", ScanTrigger.LONG);
        send(frequency, start);

        ScanResults results = new ScanResults();
        PackageScanner packages = new PackageScanner(frequency.ordinal(), new ArrayList<AppScanResultItem>(), null,
                context, false, false, null, false, 0);
        while (packages.hasMore()) {
            if (cancelRequested) {
                return null;
            }
            ScanStep step = packages.nextItem();
            if (step instanceof DetectionItem) {
                scanApp((DetectionItem) step, results);
                reportProgress(frequency, packages.getProgress() / 2f, step.getTitle());
            }
        }

        List<String> folders = Collections.singletonList(Environment.getExternalStorageDirectory().getAbsolutePath());
        FileScanProvider files = new FileScanProvider(context, frequency.ordinal(), new ArrayList<FileScanResultItem>(), folders);
        files.countFiles();
        while (files.hasMore()) {
            if (cancelRequested) {
                return null;
            }
            ScanItem item = files.nextItem();
            if (item instanceof FileScanItem) {
                scanFile((FileScanItem) item, results);
                reportProgress(frequency, 50f + Math.max(0f, files.getPercent()) / 2f, item.getDisplayName());
            }
        }

        LongScanResultsMessage message = new LongScanResultsMessage(true, ScanTrigger.LONG,
                packages.getScannedCount(), files.getScannedCount(), 0, "scan-" + scanId);
        for (AppScanResultItem app : results.getDetectedApps()) {
            message.addThreat(app.getName(), app.getExtraData().name);
        }
        for (FileScanResultItem file : results.getDetectedFiles()) {
            message.addThreat(file.getName(), file.getExtraData().name);
        }
        return message;
    }

    /** A complete item comes with the cloud's verdict; the others are scanned here. */
    private void scanApp(DetectionItem item, ScanResults results) {
        String detection = null;
        if (item.isComplete()) {
            DetectionItem.DetectionCallback verdict = item.getDelegate();
            detection = verdict != null && verdict.type == 1 ? verdict.name : null;
        } else {
            detection = detect(new File(item.getPath()));
        }
        if (detection != null) {
            results.getDetectedApps().add(new AppScanResultItem(item.getPackageName(), new DetectionInfo(null, detection,
                    item.getPath(), null, null, 1, 1, item.getPackageName())));
        }
    }

    private void scanFile(FileScanItem item, ScanResults results) {
        String detection = detect(item.getFile());
        if (detection != null) {
            DetectionInfo info = new DetectionInfo(null, detection, item.getPath(), null, null, 1, 1, null);
            item.setDetection(info);
            results.getDetectedFiles().add(new FileScanResultItem(item.getName(), 1, info));
        }
    }

    /** The engine's verdict on one file: the detection's name, or null when it is clean. */
    private String detect(File file) {
        for (FileScanResult result : VpsBridge.scanFile(context, file)) {
            if (result.getResult() == FileScanResult.ScanResult.RESULT_INFECTED
                    || result.getResult() == FileScanResult.ScanResult.RESULT_SUSPICIOUS) {
                return result.getVirusName();
            }
        }
        return null;
    }

    private void reportProgress(ScanFrequency frequency, float value, String title) {
        synchronized (stateLock) {
            progress = value;
        }
        Bundle data = new Bundle();
        data.putSerializable("action", ScanEventAction.PROGRESS);
        data.putInt("ScanId", scanId);
        data.putFloat("progress", value);
        data.putString("title", title);
        send(frequency, data);
    }

    private void finishScan(ScanFrequency frequency, LongScanResultsMessage results) {
        Bundle data = new Bundle();
        synchronized (stateLock) {
            runningScan = null;
            if (results != null) {
                lastResults = results;
            }
        }
        if (results != null) {
            context.getSharedPreferences(DatabaseStatusChecker.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putLong(DatabaseStatusChecker.KEY_LAST_SCAN_TIME, System.currentTimeMillis())
                    .putInt(DatabaseStatusChecker.KEY_UNHANDLED_COUNT, results.getThreatCount()).apply();
            data.putSerializable("action", ScanEventAction.FINISHED);
            data.putParcelable("results", results);
        } else {
            data.putSerializable("action", ScanEventAction.CANCEL);
        }
        setScanInProgress(false);
        data.putInt("ScanId", scanId);
        send(frequency, data);
    }

    private void setScanInProgress(boolean inProgress) {
        context.getSharedPreferences(DatabaseStatusChecker.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(DatabaseStatusChecker.KEY_SCAN_IN_PROGRESS, inProgress).apply();
    }

    private void send(ScanFrequency frequency, Bundle data) {
        Message message = Message.obtain();
        message.setData(data);
        scanController.dispatch(frequency, message);
    }

    @Override
    public void onStart(boolean firstStart) {
    }

    @Override
    public void onDestroy() {
        executor.shutdownNow();
    }

    @Override
    public void setComm(List<Class<? extends BaseTask>> taskList) {
    }

    @Override
    public void onNewApplicationPrefs(ConfigSource config) {
    }

    @Override
    public void onNewLicense(License newLic, boolean isNewLicense) {
    }

    @Override
    public void onAlarm(Bundle args) {
    }

    @Override
    public void onDailyTask(License lic) {
    }
}
