package com.ixvozo.libzenclient.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The ZEN connectivity job: scheduled for "any network", and when it runs it tells the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZenConnectivityJobTest {

    @Test
    public void jobWaitsForNetworkThenBroadcastsTheChange() {
        Context context = RuntimeEnvironment.getApplication();

        ConnectivityJobScheduler.schedule2(context);

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        JobInfo job = jobs.get(0);
        assertEquals(1000, job.getId());
        assertEquals(new ComponentName(context, ZenConnectivityJobService.class), job.getService());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());
        assertTrue(job.isPersisted());

        // the system runs the job once a network is there
        ZenConnectivityJobService service = Robolectric.buildService(ZenConnectivityJobService.class).create().get();
        service.onStartJob(null);

        List<Intent> sent = shadowOf((Application) context).getBroadcastIntents();
        assertEquals("com.ixvozo.ZEN_CONNECTIVITY_CHANGE", sent.get(sent.size() - 1).getAction());
    }
}
