/*
 * The file shield's running part (started and stopped by FileShieldController). It watches the
 * external storage, folder by folder (FileEventObserver), and scans each file that is written or
 * moved in: a FileShieldScanEvent goes out first, the findings are stored like a smart scan's and
 * posted as a FileShieldResultEvent, which FileShieldHandler turns into a warning. New folders are
 * watched as they appear, deleted ones are dropped and moved ones are watched under their new path.
 * Nothing runs while the kill switch is on or the shield is not active.
 */
package com.avast.android.mobilesecurity.scanner.engine.shields;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.activitylog.ActivityLogHelper;
import com.avast.android.mobilesecurity.killswitch.KillSwitch;
import com.avast.android.mobilesecurity.scanner.engine.AntiVirusEngineInitializer;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessor;
import com.avast.android.mobilesecurity.scanner.engine.results.VirusScannerResultProcessorException;
import com.avast.android.sdk.engine.EngineFacade;
import com.avast.android.sdk.engine.FileScanResult;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.FileEventObserver;
import com.obvivik.tablet.billing.FileShieldResultEvent;
import com.obvivik.tablet.billing.FileShieldScanEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.Lazy;

public class FileShieldService extends Service {

    /** The events a watched folder reports besides moves, creations and its own deletion. */
    private static final int WATCH_MASK = FileObserver.CLOSE_WRITE;

    @Inject
    ActivityLogHelper mActivityLogHelper;

    @Inject
    Lazy<AntiVirusEngineInitializer> mAntiVirusEngineInitializer;

    @Inject
    EventBus mBus;

    @Inject
    Lazy<FileShieldController> mFileShieldController;

    @Inject
    Lazy<KillSwitch> mKillswitchOperator;

    @Inject
    Lazy<AppSettings> mSettings;

    @Inject
    Lazy<VirusScannerResultProcessor> mVirusScannerResultProcessor;

    /** Watched folder path to its observer; touched only on the handler thread. */
    private final Map<String, FileEventObserver> observers = new HashMap<>();

    private HandlerThread thread;

    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.getComponent(this).inject(this);
        thread = new HandlerThread("file_shield");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onFileEvent(msg);
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mKillswitchOperator.get().isEnabled() || !mFileShieldController.get().isShieldActive()) {
            FeatureTags.shield.debug("File shield is off, its service stops.");
            stopSelf();
            return START_NOT_STICKY;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    mAntiVirusEngineInitializer.get().initialize();
                } catch (AntiVirusEngineInitializer.AntiVirusEngineInitException e) {
                    FeatureTags.shield.error(e, "File shield can't start the engine.");
                    return;
                }
                if (observers.isEmpty()) {
                    watchTree(Environment.getExternalStorageDirectory());
                }
            }
        });
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (FileEventObserver observer : observers.values()) {
                    observer.stopWatching();
                }
                observers.clear();
            }
        });
        thread.quitSafely();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The what codes of FileEventObserver: 0 a file was written or moved in, 2 a folder was made,
     * 3 a watched folder is gone, 4 a folder was moved (from, to).
     */
    @SuppressWarnings("unchecked")
    void onFileEvent(Message msg) {
        switch (msg.what) {
            case 0:
                scanFile((String) msg.obj);
                break;
            case 2:
                watchTree(new File((String) msg.obj));
                break;
            case 3:
                unwatch((String) msg.obj);
                break;
            case 4:
                List<String> paths = (List<String>) msg.obj;
                if (paths.get(0) != null) {
                    unwatch(paths.get(0));
                }
                watchTree(new File(paths.get(1)));
                FileEventObserver.releaseSemaphore();
                break;
            default:
                break;
        }
    }

    void scanFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        mBus.post(new FileShieldScanEvent(path));
        List<FileScanResult> results = EngineFacade.scanFile(this, null, file, null, 0);
        try {
            mVirusScannerResultProcessor.get().processFileScanResults(path, results);
        } catch (VirusScannerResultProcessorException e) {
            FeatureTags.shield.error(e, "Cannot store the scan results of " + path);
        }
        mBus.post(new FileShieldResultEvent(path, results));
    }

    private void watchTree(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        String path = dir.getAbsolutePath();
        if (!observers.containsKey(path)) {
            FileEventObserver observer = new FileEventObserver(handler, path, WATCH_MASK);
            observer.startWatching();
            observers.put(path, observer);
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    watchTree(child);
                }
            }
        }
    }

    private void unwatch(String path) {
        String prefix = path + "/";
        for (Iterator<Map.Entry<String, FileEventObserver>> it = observers.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, FileEventObserver> entry = it.next();
            if (entry.getKey().equals(path) || entry.getKey().startsWith(prefix)) {
                entry.getValue().stopWatching();
                it.remove();
            }
        }
    }
}
