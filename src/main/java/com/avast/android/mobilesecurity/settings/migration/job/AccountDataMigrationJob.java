/*
 * Runs the account data migration as a background job that blocks until UaCloudConnector reports
 * the outcome through its listener, then turns that outcome into the job result. onRunJob starts
 * the connection and waits on a semaphore. onConnectionStateChanged stores the flag and releases
 * the permit, and that release makes the flag visible to the waiting thread.
 */
package com.avast.android.mobilesecurity.settings.migration.job;

import com.obvivik.tablet.billing.FeatureTags;
import com.avast.android.account.AvastAccountManager;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.account.UaCloudConnector;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AccountDataMigrationJob extends Job implements UaCloudConnector.Listener {

    @Inject UaCloudConnector mAvgAccountMigrationHelper;

    /**
     * Starts with no permits, so acquire waits for a release. A callback that arrives before
     * acquire still leaves a permit behind, so acquire then returns at once.
     */
    private final Semaphore migrationSemaphore = new Semaphore(0);

    private boolean migrationSucceeded;

    @Override
    protected Result onRunJob(Params params) {
        MobileSecurityApplication.get(getContext()).getComponent().inject(this);

        mAvgAccountMigrationHelper.connect(AvastAccountManager.getInstance(), this);
        try {
            // Blocks until onConnectionStateChanged reports the result.
            migrationSemaphore.acquire();
        } catch (InterruptedException e) {
            FeatureTags.dataMigration.d(e, "AccountDataMigrationJob semaphore interrupted");
        }

        // After an interrupt the flag may still hold its default false, so the job asks to be
        // rescheduled.
        return migrationSucceeded ? Result.SUCCESS : Result.RESCHEDULE;
    }

    public static void schedule() {
        new JobRequest.Builder("AccountDataMigrationJob")
                .setBackoffCriteria(TimeUnit.MINUTES.toMillis(10), JobRequest.BackoffPolicy.EXPONENTIAL)
                .setExecutionWindow(TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(10))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .build().schedule();
    }

    @Override
    public void onConnectionStateChanged(boolean isSuccessful) {
        migrationSucceeded = isSuccessful;
        migrationSemaphore.release();
    }
}
