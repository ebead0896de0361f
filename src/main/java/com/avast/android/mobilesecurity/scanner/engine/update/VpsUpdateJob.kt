/*
 * A background job under the VpsUpdateJob tag that starts OneTimeVirusDatabaseUpdateService. When
 * it runs, it checks the killswitch flag and then injects AppSettings. It starts the one-time
 * service only if the stored last update check is more than a minute old; otherwise it asks to be
 * rescheduled.
 */
package com.avast.android.mobilesecurity.scanner.engine.update

import com.obvivik.tablet.billing.AppSettings
import com.obvivik.tablet.billing.BaseKillSwitchJob
import com.obvivik.tablet.billing.FeatureTags
import com.avast.android.mobilesecurity.MobileSecurityApplication
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class VpsUpdateJob : BaseKillSwitchJob() {
    companion object {
        fun schedule(unmeteredOnly: Boolean) {
            // With unmeteredOnly true the job requires an unmetered network, and with false any
            // connected network will do. Retries back off linearly from 10 minutes.
            val networkType = if (unmeteredOnly) JobRequest.NetworkType.UNMETERED else JobRequest.NetworkType.CONNECTED;

            JobRequest.Builder("VpsUpdateJob")
                .setBackoffCriteria(TimeUnit.MINUTES.toMillis(10), JobRequest.BackoffPolicy.LINEAR)
                .setExecutionWindow(TimeUnit.MINUTES.toMillis(1), TimeUnit.HOURS.toMillis(1))
                .setRequiredNetworkType(networkType)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(true)
                .build()
                .schedule();
        }
    }

    @Inject
    lateinit var settings: AppSettings

    override fun onRunJob(params: Job.Params): Job.Result {
        super.onRunJob(params);
        // When isBlocked is false the job ends with SUCCESS before injection, so no retry is
        // requested for that run.
        if (!isBlocked) {
            FeatureTags.common.debug("VpsUpdateJob is disabled by killswitch.");
            return Job.Result.SUCCESS
        }

        val context = context;
        MobileSecurityApplication.from(context)
            .getComponent()
            .inject(this);

        val result: Job.Result;
        val now = System.currentTimeMillis();
        val lastUpdate = settings.vpsSettings().getLastVpsUpdateCheck();
        val timeSinceLastUpdate = now - lastUpdate;

        // More than 60,000 ms since the last check starts the service. A check 30 seconds ago
        // yields RESCHEDULE, which leaves the next attempt to the backoff set in schedule.
        if (timeSinceLastUpdate > TimeUnit.MINUTES.toMillis(1)) {
            OneTimeVirusDatabaseUpdateService.start(context);
            result = Job.Result.SUCCESS;
        } else {
            result = Job.Result.RESCHEDULE;
        }

        return result;
    }
}
