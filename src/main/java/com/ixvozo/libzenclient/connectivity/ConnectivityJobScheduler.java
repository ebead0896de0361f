/*
 * Schedules a persisted job that starts ZenConnectivityJobService once any network is available.
 * It does this only on platform levels above Marshmallow.
 */
package com.ixvozo.libzenclient.connectivity;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.ixvozo.toolkit.log2.Logger;

public class ConnectivityJobScheduler {
    public static void schedule(Context context) {
        // The check is strictly greater than M, so devices on Marshmallow and lower schedule
        // nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ComponentName serviceName = new ComponentName(context, ZenConnectivityJobService.class);
            // Job id 1000 is fixed, so scheduling again replaces the pending job instead of adding
            // a second one.
            JobInfo jobInfo = new JobInfo.Builder(1000, serviceName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPersisted(true)
                    .build();

            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.schedule(jobInfo);
            Logger.log("ZenConnectivityJobService scheduled a job");
        }
    }
}
