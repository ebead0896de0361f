/*
 * Runs the task killer as a feature service: start() launches a KillTask on the injected executor,
 * which takes the cached running processes, kills them one at a time with pauses, and reports
 * progress and the result through BaseFeatureService's notify methods. The pending queue and its
 * total are shared by the worker thread and stop(), so each access locks the service instance. A
 * normal finish records the kill time and publishes the full count, while stop() cancels the
 * worker and publishes only the kills done so far.
 */
package com.avast.android.mobilesecurity.taskkiller;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.BrowserCleaner;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.ItemCache;
import com.avast.android.mobilesecurity.ForegroundTracker;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.results.TaskKillerFinishedDialogActivity;
import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;
import com.avast.android.mobilesecurity.util.DeviceUtils;
import com.avast.android.mobilesecurity.util.ProcessInfo;
import com.avast.android.mobilesecurity.util.ServiceStarter;

import dagger.Lazy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

public class TaskKillerService extends BaseFeatureService<TaskKillerProgress, FeatureResult> {

    @Inject
    @SuppressFBWarnings(value = "IS2_INCONSISTENT_SYNC", justification = "Accessed in only from Main thread.")
    BrowserCleaner mMicrofeaturesStateHolder;
    @Inject
    ItemCache mRunningTasksCache;
    @Inject
    EventBus mBus;
    @Inject
    ForegroundTracker mAppLifecycle;
    @Inject
    Lazy<AppSettings> mSettings;
    @Inject
    ThreadPoolExecutor mExecutor;

    private ActivityManager mActivityManager;

    private KillTask mKillTask;
    /**
     * Processes still to kill, in order, and null until a run fills it. The worker removes from it
     * while stop() reads its size, hence the service lock.
     */
    private Queue<ProcessInfo> mPendingTasks;
    private int mTasksTotal;
    private int mScanOrigin;
    /**
     * Sum of getStartTime() over the tasks taken at run start; it is sent as every snapshot's
     * total and stored with the result.
     */
    private long mBytesFreed;

    public static void start(Context context, int scanOrigin) {
        Intent intent = new Intent(context, TaskKillerService.class);
        intent.putExtra("extra_start_now", true);
        intent.putExtra("extra_scan_origin", scanOrigin);

        ServiceStarter.startServiceCompat(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MobileSecurityApplication.from(this).getComponent().inject(this);
        mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    }

    @Override
    protected boolean start(int scanOrigin) {
        // Returns false without starting unless isKillSwitchOff() is true.
        if (!isKillSwitchOff()) {
            return false;
        }

        mScanOrigin = scanOrigin;

        mKillTask = new KillTask();
        mKillTask.executeOnExecutor(mExecutor);
        startSelfService();

        return true;
    }

    @Override
    protected boolean stop() {
        finishService();

        if (mKillTask != null) {
            // cancel(true) interrupts the worker; pause only logs the interrupt, and the loop then
            // exits on isCancelled(). A cancelled AsyncTask never reaches onPostExecute, so
            // handleFinished does not run and this partial result is the only one published.
            mKillTask.cancel(true);

            synchronized (this) {
                if (mPendingTasks != null) {
                    // Kills done equals total minus pending: 10 queued with 4 left gives 6.
                    // Nothing is published if the worker has not filled the queue yet.
                    publishResult(mTasksTotal - mPendingTasks.size());
                }
            }
            notifyStopped();

            return true;
        }

        return false;
    }

    private void publishResult(int tasksKilled) {
        mMicrofeaturesStateHolder.setTaskKillerResult(tasksKilled, mBytesFreed);
        mRunningTasksCache.clearItems();
        mBus.post(new TaskKillerFinishedEvent(tasksKilled));
    }

    @Override
    protected boolean isRunning() {
        return mKillTask != null && !mKillTask.getStatus().equals(AsyncTask.Status.FINISHED);
    }

    @Override
    protected int getType() {
        return 5;
    }

    /**
     * Kills on the executor's thread; AsyncTask's callbacks hand progress and completion to the
     * main thread and just delegate to the handle methods.
     */
    private final class KillTask extends AsyncTask<Void, ProgressSnapshot, Void> {

        protected Void runKills(Void... none) {
            // Clear our live list of calculated to be deleted processes and request a new one
            mRunningTasksCache.clearItems();

            // Grab current set of tasks
            final List<ProcessInfo> currentTasks = new ArrayList<>(mRunningTasksCache.getItems());

            // Compute the progress total
            final int totalTasks = currentTasks.size();
            // Reset for each run; e.g. three tasks with getStartTime() values 100, 200 and 300
            // give 600, the totalBytes in every snapshot of this run.
            long runBytes = 0;
            for (int i = 0; i < totalTasks; i++) {
                runBytes += currentTasks.get(i).getStartTime();
            }
            synchronized (TaskKillerService.this) {
                setPendingTasks(currentTasks);
                mBytesFreed = runBytes;
            }

            ProcessInfo processInfo;
            String processName;
            long freedBytes = 0;
            long totalBytes = mBytesFreed;
            Queue<ProcessInfo> remainingTasks;

            // Initial notification
            publishProgress(new ProgressSnapshot(mBytesFreed, 0, null, copyPendingTasks()));

            // Kill pending tasks
            while (!isCancelled()) {
                // Taking the head and copying the rest under one lock keeps each snapshot
                // consistent with what stop() sees; the kill and the pause run outside the lock,
                // so stop() never waits on them.
                synchronized (TaskKillerService.this) {
                    // There are no more tasks left
                    if (mPendingTasks == null || mPendingTasks.isEmpty()) {
                        break;
                    }

                    processInfo = mPendingTasks.remove();
                    remainingTasks = copyPendingTasks();
                }

                freedBytes += processInfo.getStartTime();
                processName = processInfo.getProcessName();

                // Actually killing background processes
                try {
                    // A failure for one process is logged and the loop goes on to the next.
                    mActivityManager.killBackgroundProcesses(processName);
                } catch (Exception e) {
                    FeatureTags.microFeature.e(e, "Killing background process failed");
                }

                // freedBytes is the running sum, so with the example above it is 100 of 600 after
                // the first kill.
                publishProgress(new ProgressSnapshot(totalBytes, freedBytes, processName, remainingTasks));

                // Short pause between kills
                pause(550);
            }
            return null;
        }

        /**
         * Sets queue and total under one lock so stop() never pairs a new queue with an old total.
         */
        private void setPendingTasks(List<ProcessInfo> newTasks) {
            synchronized (TaskKillerService.this) {
                // Our internal representation is a queue
                mPendingTasks = new LinkedList<>(newTasks);
                mTasksTotal = mPendingTasks.size();
            }
        }

        /**
         * Returns an independent copy, or an empty queue before the first fill, so snapshot
         * holders are unaffected as the worker keeps removing.
         */
        private Queue<ProcessInfo> copyPendingTasks() {
            synchronized (TaskKillerService.this) {
                return mPendingTasks != null ? new LinkedList<>(mPendingTasks) : new LinkedList<ProcessInfo>();
            }
        }

        private void pause(long time) {
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
                FeatureTags.microFeature.d(e, "Can't rest.");
            }
        }

        protected void handleProgress(ProgressSnapshot... values) {
            ProgressSnapshot vals = values[0];
            FeatureTags.microFeature.d("TaskKillerTask progress = " + "%d/%d, %s", vals.freedBytes, vals.totalBytes, vals.processName);

            // The initial snapshot has freedBytes 0 and so triggers notifyStarted; a later one
            // whose running sum is still 0 triggers it again.
            if (vals.freedBytes == 0) {
                notifyStarted();
            }

            notifyProgress(new TaskKillerProgress(vals.totalBytes, vals.freedBytes, vals.processName, vals.remainingTasks));
        }

        protected void handleFinished(Void none) {
            FeatureTags.microFeature.d("TaskKillerTask finished");

            // Runs only after an uncancelled run; AppSettings is first resolved from the Lazy
            // here.
            mSettings.get().getTaskKillerSettings().setLastKillTimestamp(System.currentTimeMillis());
            synchronized (TaskKillerService.this) {
                // Every queued task counts as killed, including ones whose kill call threw.
                publishResult(mTasksTotal);
            }

            notifyResult(new FeatureResult(true));
            finishService();
            showResultIfNeeded();
        }

        private synchronized void showResultIfNeeded() {
            // Show the result dialog only while the app is not in the foreground
            boolean shouldShowResult = DeviceUtils.isScreenOn(TaskKillerService.this) && !mAppLifecycle.isInForeground();

            // Needs the screen check to pass, the app not to be in the foreground, and the run to
            // have been started with scan origin 3.
            if (shouldShowResult && mScanOrigin == 3) {
                TaskKillerFinishedDialogActivity.start(TaskKillerService.this, mMicrofeaturesStateHolder.getLastKilledCount(), mMicrofeaturesStateHolder.getLastFreedMemory());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPreExecute() {
            FeatureTags.microFeature.d("TaskKillerTask started");
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Void doInBackground(Void... none) {
            return runKills(none);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Void none) {
            handleFinished(none);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onProgressUpdate(ProgressSnapshot... values) {
            handleProgress(values);
        }
    }

    private static class ProgressSnapshot {
        final String processName;
        final long totalBytes;
        final long freedBytes;
        final Queue<ProcessInfo> remainingTasks;

        ProgressSnapshot(long total, long freed, String name, Queue<ProcessInfo> remaining) {
            processName = name;
            totalBytes = total;
            freedBytes = freed;
            remainingTasks = remaining;
        }
    }
}
