/*
 * Runs once a day under the KillSwitchJob base class. It posts the browser-history notification
 * and resets the stored cleanup time when four things hold: isBlocked() returns true, browser
 * cleaning is enabled, at least seven days have passed since the last cleanup, and the cleanup
 * manager is available. scheduleJob and cancelJob both refer to the job by TAG.
 */
package com.avast.android.mobilesecurity.app.browsercleaning;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.DateUtils;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.KillSwitchJob;
import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.evernote.android.job.DailyJob;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

/**
 * Daily job notifying the user that browser history can be cleaned.
 */
public final class BrowserHistoryCleanerJob extends KillSwitchJob {

    /**
     * Used as the tag of the job request in scheduleJob and passed to JobManager in cancelJob, so
     * both always refer to the same job; it also prefixes every log line.
     */
    private static final String TAG = "BrowserHistoryCleanerScheduledJob";

    @Override
    protected DailyJob.DailyJobResult onRunDailyJob(Params params) {
        super.onRunDailyJob(params);

        // When isBlocked() returns false, the run stops here: it logs and reports SUCCESS without
        // reading any settings or showing anything.
        if (!isBlocked()) {
            FeatureTags.common.b(TAG + " is disabled by killswitch.");
            return DailyJob.DailyJobResult.SUCCESS;
        }

        final AppComponent appComponent = MobileSecurityApplication.get(getContext()).getComponent();
        final AppSettings settings = appComponent.getSettings();
        // Only run if browser cleaning is enabled and at least 7 days passed since the last cleanup
        if (settings.getRealtimeSettings().isBrowserHistoryCleanerNotificationEnabled()
                && DateUtils.daysBetween(System.currentTimeMillis(), settings.getBrowserHistorySettings().getLastCleanupTime()) >= 7) {

            // If the manager is unavailable, nothing is reset, shown or logged, and the last
            // cleanup time stays as it was, so the same checks run again on the next daily run.
            if (appComponent.getCleanupManager().isAvailable()) {
                // Reset last cleanup
                settings.getBrowserHistorySettings().resetLastCleanup();

                // Notify user that browsers can be cleaned.
                appComponent.getNotificationCenter().show(4444,
                        R.id.notification_browser_history_cleaner,
                        BrowserHistoryCleanerNotification.buildNotification(getContext()));
            }
        } else {
            FeatureTags.common.a(TAG + ": nothing to do.");
        }

        // Every path ends in SUCCESS, including the ones where nothing was done.
        return DailyJob.DailyJobResult.SUCCESS;
    }

    /**
     * Schedules the job to the JobManager.
     */
    public static void scheduleJob() {
        // The builder carries TAG. The two values after it are 2 h = 7,200,000 ms and 10 h =
        // 36,000,000 ms.
        DailyJob.schedule(new JobRequest.Builder(TAG), TimeUnit.HOURS.toMillis(2L), TimeUnit.HOURS.toMillis(10L));
    }

    /**
     * Cancel the job from JobManager.
     */
    public static void cancelJob() {
        JobManager.instance().cancelAllForTag(TAG);
    }
}
