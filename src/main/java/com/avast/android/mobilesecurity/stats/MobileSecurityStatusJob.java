/*
 * Reports the protection status (ScanStats) to the device-control client: once a day, and soon
 * after something counted in it changed (MobileSecurityStatusChangeManager).
 */
package com.avast.android.mobilesecurity.stats;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.obvivik.tablet.billing.BaseKillSwitchJob;
import com.obvivik.tablet.billing.FeatureTags;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import dagger.Lazy;

public class MobileSecurityStatusJob extends BaseKillSwitchJob {

    static final String TAG = "MobileSecurityStatusJob";

    @Inject
    Lazy<ScanStats> mStatsTracker;

    /**
     * changed: a run within a minute (replacing a pending one); else the daily run, kept if it is
     * already scheduled.
     */
    public static void schedule(boolean changed) {
        JobRequest.Builder builder = new JobRequest.Builder(TAG);
        if (changed) {
            builder.setExecutionWindow(TimeUnit.SECONDS.toMillis(30), TimeUnit.MINUTES.toMillis(1)).setUpdateCurrent(true);
        } else {
            builder.setPeriodic(TimeUnit.DAYS.toMillis(1)).setUpdateCurrent(true);
        }
        builder.build().schedule();
    }

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        super.onRunJob(params);
        if (!isBlocked()) {
            FeatureTags.common.debug("MobileSecurityStatusJob is disabled by killswitch.");
            return Job.Result.SUCCESS;
        }
        MobileSecurityApplication.getComponent(getContext()).inject(this);
        return mStatsTracker.get().report() ? Job.Result.SUCCESS : Job.Result.RESCHEDULE;
    }
}
