/*
 * Daily background job that may post a junk notification. Each run checks the kill switch and
 * injects its fields. It skips the check when notifications are off, when cleanup mode is 2 or 3,
 * or when a package with the checked name is installed. Otherwise it builds a fresh check result
 * from CleanupObservables and shows a notification when that result says to. schedule() registers
 * the job by tag with a daily window.
 */
package com.avast.android.mobilesecurity.cleanup.job;

import android.content.Context;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.FeatureTags;
import com.obvivik.tablet.billing.JunkDataNotification;
import com.obvivik.tablet.billing.KillSwitchJob;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.cleanup.rx.CleanupCheckResult;
import com.avast.android.mobilesecurity.cleanup.rx.CleanupObservables;
import com.avast.android.mobilesecurity.util.PackageUtils;
import com.avast.android.notification.NotificationCenter;
import com.evernote.android.job.DailyJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CleanupScheduledJob extends KillSwitchJob {

    @Inject
    NotificationCenter mNotificationManager;

    @Inject
    AppSettings mSettings;

    @Inject
    CleanupObservables mCleanupObservables;

    @Override
    protected DailyJob.DailyJobResult onRunDailyJob(Job.Params params) {
        super.onRunDailyJob(params);

        if (!isBlocked()) {
            FeatureTags.common.debug("CleanupScheduledJob is disabled by killswitch.");
            // Every path in this method returns SUCCESS, including the early exits.
            return DailyJob.DailyJobResult.SUCCESS;
        }

        Context context = getContext();
        // Injection happens on each run and only after the kill-switch check, so the fields are
        // still null on the early-return path above.
        MobileSecurityApplication.get(context).getComponent().inject(this);

        // no notification when it is turned off, in automatic cleanup mode or when the Cleaner is installed
        if (!mSettings.getCleanupSettings().isNotificationEnabled()
                || isAutoCleanupMode()
                || PackageUtils.isPackageOrDebugInstalled(context, "com.avast.android.cleaner")) {
            return DailyJob.DailyJobResult.SUCCESS;
        }

        // The result comes from a new observe() chain, not from the shared singleton that
        // CleanupObservablesModule provides.
        CleanupCheckResult result = mCleanupObservables.observe().blockingFirst();
        if (result.shouldNotify()) {
            showNotification(result.getJunkSize());
        }

        return DailyJob.DailyJobResult.SUCCESS;
    }

    private void showNotification(long bytesJunk) {
        // The fixed 4444 and the notification_smart_scanner_results resource id are passed on
        // every run together with the junk byte count.
        mNotificationManager.show(
                4444,
                R.id.notification_smart_scanner_results,
                JunkDataNotification.createJunkNotification(getContext(), bytesJunk)
        );
    }

    private boolean isAutoCleanupMode() {
        int cleanupMode = mSettings.getCleanupSettings().getCleanupMode();
        // Only modes 2 and 3 count as automatic here; every other value lets the check proceed.
        return cleanupMode == 3 || cleanupMode == 2;
    }

    public static void schedule() {
        // The window runs from 07:00 to 19:00, given as milliseconds after midnight, which is the
        // form DailyJob.schedule takes for its start and end.
        long startMs = TimeUnit.HOURS.toMillis(7);
        long endMs = TimeUnit.HOURS.toMillis(19);
        JobRequest.Builder builder = new JobRequest.Builder("CleanupScheduledJob");
        DailyJob.schedule(builder, startMs, endMs);
    }
}
