/*
 * The job that fetches the campaigns' messaging resources again: daily, or at once after a failed
 * download. It runs the campaigns library's full refresh.
 */
package com.avast.android.campaigns.scheduling.jobs;

import android.support.annotation.NonNull;

import com.avast.android.campaigns.internal.CampaignsCore;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class ResourcesDownloadJob extends Job {

    public static final String TAG = "campaigns-resources-download";

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        CampaignsCore.getInstance().refreshCampaigns();
        return Result.SUCCESS;
    }

    public static void schedule() {
        new JobRequest.Builder(TAG)
                .setPeriodic(TimeUnit.DAYS.toMillis(1))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    public static void scheduleImmediately() {
        new JobRequest.Builder(TAG + "-now")
                .startNow()
                .build()
                .schedule();
    }

    public static boolean isScheduled() {
        return !JobManager.instance().getAllJobRequestsForTag(TAG + "-now").isEmpty();
    }
}
