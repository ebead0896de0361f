/*
 * Runs browser history cleaning as a feature service. Start launches an AsyncTask on the injected
 * executor, which reports progress for about 1.5 seconds and then calls cleanAllHistory on its
 * background thread. Progress and the final result reach listeners on the main thread through the
 * base class notify methods. The service stops itself when the task ends or when stop is called.
 * isRunning is derived from the task status, so it stays true until AsyncTask marks the task
 * FINISHED.
 */
package com.avast.android.mobilesecurity.service.feature;

import android.os.AsyncTask;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleaner;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Inject;

public class BrowserHistoryCleanerService extends BaseFeatureService<FeatureBase, FeatureResult> {

    private CleanTask cleanTask;

    @Inject
    BrowserHistoryCleaner mHistoryCleaner;

    @Inject
    ThreadPoolExecutor mExecutor;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens here, after super.onCreate, and also fills the base class popup
        // preloader before onStartCommand uses it.
        MobileSecurityApplication.from(this).getComponent().inject(this);
    }

    @Override
    protected boolean start(int originId) {
        // Nothing starts, and false is returned, unless isKillSwitchOff returns true.
        if (isKillSwitchOff()) {
            cleanTask = new CleanTask();
            cleanTask.executeOnExecutor(mExecutor);
            startSelfService();

            return true;
        }

        return false;
    }

    @Override
    protected boolean stop() {
        finishService();
        if (null != cleanTask) {
            // Cancelling with interruption wakes the task from pause. The loop then exits, and
            // cleanAllHistory is skipped because isCancelled is true. onPostExecute does not run
            // for a cancelled task, so the stop is reported here instead.
            cleanTask.cancel(true);
            notifyStopped();
            return true;
        }

        return false;
    }

    @Override
    protected boolean isRunning() {
        return cleanTask != null && cleanTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    @Override
    protected int getType() {
        return 3;
    }

    private final class CleanTask extends AsyncTask<Void, Float, Void> {
        private final long MS_BETWEEN_PROGRESS_UPDATES = 100L;
        private final long MS_ANIMATION_DURATION = 1500L;

        private boolean running = true;
        private long elapsed;

        @Override
        protected void onPreExecute() {
            notifyStarted();
            elapsed = 0;
        }

        @Override
        protected Void doInBackground(Void... params) {
            long startTimestamp = System.currentTimeMillis();

            // Example: at 750 ms the progress is 0.5. Once elapsed passes 1500 ms the value is
            // clamped to 1.0 and published once more, and the loop ends. This gives about 16
            // updates spaced 100 ms apart.
            while (running && !isCancelled() && elapsed <= MS_ANIMATION_DURATION) {
                elapsed = System.currentTimeMillis() - startTimestamp;
                float progress = (float) elapsed / MS_ANIMATION_DURATION;
                if (progress > 1f) {
                    progress = 1f;
                }
                FeatureTags.microFeature.debug("BrowserHistoryCleanTask [working] Current progress = " + progress);
                publishProgress(progress);
                pause(MS_BETWEEN_PROGRESS_UPDATES);
            }

            // Finally clean browser history.
            if (!isCancelled()) {
                mHistoryCleaner.cleanAllHistory();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Float... params) {
            reportProgress(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            finishClean(result);
        }

        protected void finishClean(Void result) {
            FeatureTags.microFeature.debug("BrowserHistoryCleanTask [finished]");
            // onPostExecute runs before AsyncTask sets FINISHED, so isRunning is still true and
            // this final 1.0 progress is delivered rather than dropped.
            notifyProgress(new FeatureBase(1.0f));
            notifyResult(new FeatureResult(true));
            finishService();
        }

        protected void reportProgress(Float... progress) {
            if (progress != null && progress[0] != null) {
                FeatureTags.microFeature.debug("BrowserHistoryCleanTask progress = " + progress[0]);
                notifyProgress(new FeatureBase(progress[0]));
            }
        }

        /**
         * An interrupt from cancel(true) is logged and swallowed, and the caller's loop condition
         * handles the cancellation.
         */
        private void pause(long ms) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                FeatureTags.microFeature.debug(e, "Can't rest.");
            }
        }
    }
}
