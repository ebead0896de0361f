package com.ixvozo.libzenclient.connectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixvozo.libzenclient.ZenClient;
import com.ixvozo.libzenclient.auth.AuthResult;

import com.obvivik.AvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A connectivity change reaches ZEN: the job waits for any network, broadcasts
 * com.ixvozo.ZEN_CONNECTIVITY_CHANGE, and the app's receiver has the ZEN feature (23000) send the
 * reports that waited for a network (23002) and its configuration (23003).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class ZenConnectivityJobTest {

    @Test
    public void networkBackSendsPendingReportsAndConfig() {
        Application app = RuntimeEnvironment.getApplication();
        AuthResult.setLoggedIn(app, true);               // logged in to ZEN
        ZenClient.setNetworkRestorePending(app, true);   // a report waited for the network
        ConnectivityJobScheduler.schedule2(app);         // as the ZEN feature does when offline
        shadowOf(app).clearStartedServices();            // the program's start started its own services

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(new ComponentName(app, ZenConnectivityJobService.class), jobs.get(0).getService());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, jobs.get(0).getNetworkType());
        assertTrue(jobs.get(0).isPersisted());

        // a network is there: the system runs the job
        Robolectric.buildService(ZenConnectivityJobService.class).create().get().onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();

        Intent reports = shadowOf(app).getNextStartedService();
        assertEquals("com.ixvozo.toolkit.TKS_ACTION", reports.getAction());
        assertEquals(23000, reports.getIntExtra("__SAC", -1));
        assertEquals(23002, reports.getIntExtra("__SAC2", -1));
        assertEquals("ConnectivityChangeReceiver", reports.getStringExtra("extra_trigger"));
        Intent config = shadowOf(app).getNextStartedService();
        assertEquals(23000, config.getIntExtra("__SAC", -1));
        assertEquals(23003, config.getIntExtra("__SAC2", -1));
        assertFalse(ZenClient.isNetworkRestorePending(app));
    }

    @Test
    public void notLoggedInNothingIsSent() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();            // the program's start started its own services
        Robolectric.buildService(ZenConnectivityJobService.class).create().get().onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
