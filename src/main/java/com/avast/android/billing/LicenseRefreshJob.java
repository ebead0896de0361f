/*
 * A background job for the android-job library that restores the license and then reports its
 * status through the billing controller. The provider constructor first queues it through
 * scheduleDefault, and scheduleNext queues later runs. Each run injects itself from
 * ComponentHolder and asks to be rescheduled while that component is still missing.
 */
package com.avast.android.billing;

import com.obvivik.tablet.billing.AvastAvgBillingLog;
import com.obvivik.tablet.billing.BillingPreferences;
import com.obvivik.tablet.billing.BillingUtils;
import com.avast.android.billing.dagger.BillingComponent;
import com.avast.android.billing.dagger.ComponentHolder;
import com.avast.android.sdk.billing.tracking.BillingTracker;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

public class LicenseRefreshJob extends Job {

    @Inject
    BillingController mAlphaBilling;
    @Inject
    LicenseManager2 mLicensingServerProvider;
    @Inject
    BillingPreferences mSettings;
    @Inject
    LicenseRestorer mRestoreLicenseManager;
    @Inject
    Provider<BillingTracker> mBillingTrackerProvider;

    @Override
    protected Result onRunJob(Params params) {
        BillingComponent component = ComponentHolder.getComponent();

        // Injection is impossible before the provider has built the component, so the job retries
        // instead of failing.
        if (component == null) {
            AvastAvgBillingLog.log.warn("Library is not initialized, rescheduling job:abiLicenseRefreshJob");
            return Result.RESCHEDULE;
        }

        component.inject(this);

        int restoreResult = mRestoreLicenseManager.restore(mBillingTrackerProvider.get());

        // A restore result of 3 makes the job retry; every other result goes on to the status
        // report and counts as success.
        if (restoreResult == 3) {
            return Result.RESCHEDULE;
        }

        mAlphaBilling.onLicenseStatus(BillingUtils.randomUuid());


        return Result.SUCCESS;

    }

    /**
     * Queues the job under the tag "abiLicenseRefreshJob" with the bounds 5 and 10, a CONNECTED
     * network requirement and a 10,000 ms LINEAR backoff.
     */
    public static void scheduleDefault() {
        new JobRequest.Builder("abiLicenseRefreshJob").setExecutionWindow(5, 10)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setBackoffCriteria(TimeUnit.SECONDS.toMillis(10), JobRequest.BackoffPolicy.LINEAR)
                .setUpdateCurrent(true)
                .setRequirementsEnforced(true)
                .build()
                .schedule();
    }

    /**
     * @param interval Time interval in millis.
     */
    public static void scheduleNext(long interval) {
        // The upper bound is 1.5 times the interval, using integer division. For example,
        // 86,400,000 ms gives 129,600,000 ms. Backoff here is one hour (3,600,000 ms) instead of
        // 10 seconds. The logged time is now plus the interval, which is the lower bound.
        new JobRequest.Builder("abiLicenseRefreshJob").setExecutionWindow(interval, interval + (interval / 2))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setBackoffCriteria(TimeUnit.HOURS.toMillis(1), JobRequest.BackoffPolicy.LINEAR)
                .setUpdateCurrent(true)
                .setRequirementsEnforced(true)
                .build()
                .schedule();


        AvastAvgBillingLog.log.info("Schedule next license check \"abiLicenseRefreshJob\" to: " + BillingUtils.formatDate(BillingUtils.now() + interval));
    }
}
