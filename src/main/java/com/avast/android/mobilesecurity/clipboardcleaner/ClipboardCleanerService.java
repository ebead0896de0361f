/*
 * Runs clipboard cleaning as a feature service. start launches an AsyncTask on the injected
 * executor that reports progress for about 1.5 seconds; only if that task completes normally does
 * it clear the clipboard, report a successful result and finish the service. stop finishes the
 * service and cancels the task. cleanTask is the one piece of state shared by start, stop and
 * isRunning. onCreate must inject the cleaner and executor before start runs, because start uses
 * mExecutor directly.
 */
package com.avast.android.mobilesecurity.clipboardcleaner;

import android.os.AsyncTask;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.FeatureBase;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Service responsible for clipboard cleaning.
 */
public class ClipboardCleanerService extends BaseFeatureService<FeatureBase, FeatureResult> {
    /**
     * Holds the most recently started task, replaced on each start. It is never reset to null, so
     * it keeps pointing at a finished task, and stop returns true whenever any task was ever
     * started.
     */
    private ClipboardCleanTask cleanTask;

    @Inject
    ClipboardCleaner mClipboardCleaner;

    @Inject
    ThreadPoolExecutor mExecutor;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected boolean start(int mode) {
        if (!isKillSwitchOff()) {
            return false;
        }

        final ClipboardCleanTask task = new ClipboardCleanTask();
        cleanTask = task;
        // Runs on the injected pool rather than AsyncTask's default serial executor, so this task
        // does not queue behind other AsyncTasks.
        task.executeOnExecutor(mExecutor);

        startSelfService();
        return true;
    }

    @Override
    protected boolean stop() {
        finishService();

        // cancel the task if it was started
        if (cleanTask != null) {
            // Cancelling with interruption wakes the task from its sleep. AsyncTask then calls
            // onCancelled instead of onPostExecute, so a stopped run never clears the clipboard or
            // reports a result.
            cleanTask.cancel(true);
            notifyStopped();
            return true;
        }
        return false;
    }

    @Override
    protected boolean isRunning() {
        // False before any start, and false once the task reaches FINISHED, which also happens
        // after a cancelled run has wound down.
        return (cleanTask != null && cleanTask.getStatus() != AsyncTask.Status.FINISHED);
    }

    @Override
    protected int getType() {
        return 2;
    }

    private final class ClipboardCleanTask extends AsyncTask<Void, Float, Void> {

        private long elapsedMillis;
        private boolean running = true;

        @Override
        protected void onPreExecute() {
            notifyStarted();
            elapsedMillis = 0;
        }

        @Override
        protected Void doInBackground(Void... params) {
            final long startTimeMillis = System.currentTimeMillis();
            // 3000 ms halved gives a 1500 ms run; with a 100 ms sleep per pass, the loop publishes
            // roughly 15 progress steps.
            final float delay = TimeUnit.SECONDS.toMillis(3) / 2f;
            float progress;

            // The check uses the elapsed time from the previous pass, so one last pass runs after
            // 1500 ms is crossed and publishes exactly 1.0 before the loop ends.
            while (running && !isCancelled() && elapsedMillis <= delay) {
                elapsedMillis = System.currentTimeMillis() - startTimeMillis;

                // For example, 750 ms elapsed gives 0.5, while 1600 ms gives about 1.07, which the
                // clamp below caps at 1.
                progress = (float) elapsedMillis / delay;
                if (progress > 1f) {
                    progress = 1f;
                }

                FeatureTags.clipboard.log("ClipboardCleanTask [working] Current progress = " + progress);
                publishProgress(progress);
                sleepQuietly(100);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            onCleanFinished(result);
        }

        protected void onCleanFinished(Void result) {
            FeatureTags.clipboard.log("ClipboardCleanTask [finished]");

            // report full progress before the result
            notifyProgress(new FeatureBase(1f));

            //clear clipboard
            mClipboardCleaner.clearClipboard();

            // Success is reported unconditionally, even though clearClipboard returns early
            // without changing anything when there is no primary clip.
            notifyResult(new FeatureResult(true));
            finishService();
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            updateProgress(values);
        }

        protected void updateProgress(Float... update) {
            // Only the first value is forwarded, since doInBackground always publishes a single
            // value.
            if ((update != null) && (update[0] != null)) {
                FeatureTags.clipboard.log("ClipboardCleanTask progress = " + update[0]);
                notifyProgress(new FeatureBase(update[0]));
            }
        }

        private void sleepQuietly(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                // The interruption from cancel(true) lands here and is logged and swallowed; the
                // loop then exits through its isCancelled() check.
                FeatureTags.clipboard.log(e, "Can't rest.");
            }
        }
    }
}
