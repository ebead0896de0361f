/*
 * Turns a fired connectivity job into an app broadcast with a fixed action, then finishes at once.
 * The job is not periodic, so each scheduling yields one run.
 */
package com.ixvozo.libzenclient.connectivity;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import com.ixvozo.toolkit.log2.Logger;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ZenConnectivityJobService extends JobService {

    private final String connectivityAction = "com.ixvozo.ZEN_CONNECTIVITY_CHANGE";

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Logger.log("ZenConnectivityJobService start a job");
        Intent i = new Intent();
        i.setAction(connectivityAction);

        // The intent names only an action, so any receiver registered for that action can get it.
        sendBroadcast(i);

        // we are done with the job, let the system know about that
        jobFinished(jobParameters, false);
        // jobFinished above passed false, so no retry is asked for, and returning false says no
        // work is still running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the system to reschedule if the job is stopped before it finishes.
        return true;
    }
}
