/*
 * Runs a one-off junk scan as a feature service and reports paced progress and a CleanupResult.
 * start() resets progress, reloads a feed, launches a ProgressThread, and starts the shared
 * scanner with six item groups. Scanner callbacks and the thread's main-looper messages both feed
 * updateProgress, which reports the lower of the two. The scan and the pacing thread race each
 * other, and whichever ends last calls finishCleanup. That method totals the sizes, stores them in
 * junk stats, posts a CleanupScanFinishedEvent and stops the service. stop() tears down the
 * listener and the thread without producing a result.
 */
package com.avast.android.mobilesecurity.cleanup;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvivik.tablet.billing.AppItemGroup;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.CleanupScanFinishedEvent;
import com.obvivik.tablet.billing.DiskWasteGroup;
import com.obvivik.tablet.billing.LargeItemGroup;
import com.obvivik.tablet.billing.SharedFoldersGroup;
import com.obvivik.tablet.billing.ThumbnailFolderGroup;
import com.obvivik.tablet.billing.UnusedApkGroup;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.cleanercore.scanner.ScanResult;
import com.avast.android.cleanercore.scanner.Scanner;
import com.avast.android.cleanercore.scanner.service.ScannerService;
import com.avast.android.feed.Feed;
import com.avast.android.mobilesecurity.ForegroundTracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.cleanup.FloatFeature;
import com.avast.android.mobilesecurity.app.results.CleanupFinishedDialogActivity;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedLoadOptionsFactory;
import com.avast.android.mobilesecurity.feed.FeedResultsFlowFactory;
import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.FeatureBase;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.ServiceStarter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.inject.Inject;

public class CleanupScanService extends BaseFeatureService<FeatureBase, CleanupResult> implements ScannerService.ScanListener {

    @Inject
    ForegroundTracker mAppLifecycle;

    @Inject
    EventBus mBus;

    @Inject
    Feed mFeed;

    @Inject
    FeedIdResolver mFeedIdResolver;

    @Inject
    FeedResultsFlowFactory mFeedResultsFlowFactory;

    @Inject
    AppSettings mSettings;

    /**
     * Set in start() and cleared by stop() or onProgressDone(). While it is non-null,
     * onScanFinished leaves finishing to onProgressDone.
     */
    private Thread progressThread;
    private boolean running;
    /**
     * Both counters are percentages from 0 to 100, and updateProgress reports their minimum, so
     * neither source alone can push the reported progress ahead.
     */
    private int scanProgress;
    private int threadProgress;
    /**
     * Holds the featureType passed to start(); finishCleanup shows the finished dialog only when
     * it equals 3.
     */
    private int scanOrigin;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the @Inject fields; every method that reads mFeed, mSettings, mBus or
        // mAppLifecycle depends on this having run.
        MobileSecurityApplication.get(this).getComponent().inject(this);
    }

    @Override
    protected boolean stop() {
        running = false;

        // Removing the listener first keeps a scan that ends later from reaching onScanFinished
        // and finishing a service that is already stopped.
        ScannerService.removeListener((ScannerService.ScanListener) this);
        if (progressThread != null) {
            // ProgressThread restores the interrupt flag and exits without posting MESSAGE_DONE,
            // so this thread never reaches onProgressDone after a stop.
            progressThread.interrupt();
            progressThread = null;
        }

        notifyStopped();
        finishService();
        return true;
    }

    @Override
    protected boolean start(int featureType) {
        // Both counters restart at 0, so the minimum in updateProgress starts from 0 on every run.
        scanProgress = 0;
        threadProgress = 0;
        running = true;

        notifyStarted();
        startSelfService();

        scanOrigin = featureType;

        // refresh items on feed
        mFeed.getConsumedCardsManager().reset("custom_card_safe_clean");
        String feedId = mFeedIdResolver.getFeedId(2);
        mFeed.load(feedId,
                mFeedResultsFlowFactory.create("safe_clean"),
                FeedLoadOptionsFactory.create(17));

        progressThread = new ProgressThread();
        progressThread.start();

        // All six groups are registered before the listener is added and the scan starts, so the
        // result read in finishCleanup contains each group it sums.
        Scanner scannerConfig = ScannerService.getScanner(this);
        scannerConfig.addGroup(LargeItemGroup.class, true);
        scannerConfig.addGroup(AppItemGroup.class, true);
        scannerConfig.addGroup(SharedFoldersGroup.class, true);
        scannerConfig.addGroup(ThumbnailFolderGroup.class, true);
        scannerConfig.addGroup(UnusedApkGroup.class, true);
        scannerConfig.addGroup(DiskWasteGroup.class, true);

        ScannerService.addListener(this);
        ScannerService.startScan(this);
        return true;
    }

    @Override
    protected boolean isRunning() {
        return running;
    }

    @Override
    public void onScanProgress(int progress) {
        scanProgress = progress;
        updateProgress();
    }

    void updateThreadProgress(int threadProgress) {
        this.threadProgress = threadProgress;
        updateProgress();
    }

    private void updateProgress() {
        // Example: a scan at 90 and a pacing thread at 40 give a minimum of 40, which is reported
        // as 0.4.
        int progress = Math.min(scanProgress, threadProgress);
        notifyProgress(new FloatFeature((float) progress / 100));
    }

    @Override
    public void onScanFinished(ScanResult scannerResult) {
        ScannerService.removeListener((ScannerService.ScanListener) this);

        // If the pacing thread's done message has not been handled yet, this result is not used.
        // onProgressDone later sees the scanner idle and finishes with a ScanResult rebuilt from
        // the scanner.
        if (progressThread == null) {
            finishCleanup(scannerResult);
        }
    }

    /* package */ void onProgressDone() {
        // Runs on the main looper after the pacing thread's last message. If the scan is still
        // going, progressThread is null by the time onScanFinished runs, so that callback finishes
        // instead.
        if (!ScannerService.isScanning()) {
            finishCleanup(null);
        }
        progressThread = null;
    }

    private void finishCleanup(ScanResult incomingResult) {
        ScanResult result = incomingResult;
        if (result == null) {
            // Reached from onProgressDone when the scan ended first; the result is rebuilt from
            // the shared scanner's current state.
            result = new ScanResult(ScannerService.getScanner(this));
        }

        // The junk total counts only disk waste, shared folders and unused APKs; large items are
        // stored separately and are not added in.
        long totalSize =
                result.getGroup(DiskWasteGroup.class).getTotalSize() +
                        result.getGroup(SharedFoldersGroup.class).getTotalSize() +
                        result.getGroup(UnusedApkGroup.class).getTotalSize();

        long largeItemsSize = result.findGroup(LargeItemGroup.class).getTotalSize();
        mSettings.getJunkStats().setLargeItemsSize(largeItemsSize);

        mSettings.getJunkStats().setJunkSize(totalSize);

        CleanupResult cleanupResult = new CleanupResult(true, totalSize, largeItemsSize);

        notifyResult(cleanupResult);

        mBus.post(new CleanupScanFinishedEvent());

        boolean isScreenOn = DeviceUtils.isScreenOn(this);
        boolean isAppInBackground = !mAppLifecycle.isAppInForeground();

        // The dialog appears only when the screen is on, the app is not in the foreground, and the
        // run was started with origin 3.
        if (isScreenOn && isAppInBackground && scanOrigin == 3) {
            CleanupFinishedDialogActivity.start(this, totalSize);
        }

        running = false;
        finishService();
    }

    public static void startScan(Context context, int scanOrigin) {
        Intent intent = new Intent(context, CleanupScanService.class);
        intent.putExtra("extra_start_now", true);
        intent.putExtra("extra_scan_origin", scanOrigin);
        ServiceStarter.startServiceCompat(context, intent);
    }

    @Override
    protected int getType() {
        return 1;
    }

    // Paces the reported progress so that the scan never appears to finish in less than about five seconds.
    private class ProgressThread extends Thread {

        /**
         * Bound to the main looper, so progress and done callbacks run on the main thread even
         * though this thread only sleeps and posts.
         */
        private final Handler handler = new ScanHandler(getMainLooper());

        @Override
        public void run() {
            try {
                // 26 steps of 0, 4, …, 100 at 200 ms each take about 5.2 s; with the extra 400 ms
                // pause, MESSAGE_DONE arrives about 5.6 s after start.
                for (int i = 0; i <= 25; i++) {
                    handler.obtainMessage(ScanHandler.MESSAGE_PROGRESS, i * 4).sendToTarget();
                    Thread.sleep(200);
                }
                Thread.sleep(400);
                handler.obtainMessage(ScanHandler.MESSAGE_DONE, 100).sendToTarget();
            } catch (InterruptedException e) {
                // Restores the flag and ends the run without posting MESSAGE_DONE.
                Thread.currentThread().interrupt();
            }
        }
    }

    private class ScanHandler extends Handler {

        private static final int MESSAGE_PROGRESS = 0;
        private static final int MESSAGE_DONE = 1;

        /* package */ ScanHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @SuppressFBWarnings(value = "BC_IMPOSSIBLE_CAST", justification = "This cast will always throw a ClassCastException. WTF? We are passing int.")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_PROGRESS:
                    // obj carries the boxed int i * 4 from obtainMessage in ProgressThread.
                    updateThreadProgress((Integer) msg.obj);
                    break;
                case MESSAGE_DONE:
                    onProgressDone();
                    break;
            }
        }
    }

}
