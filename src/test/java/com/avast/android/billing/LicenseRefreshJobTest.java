package com.avast.android.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Service;
import android.content.Context;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v14.PlatformAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The licence refresh the billing provider schedules when it starts: android-job runs the request through the
 * billing library's job creator; the licence backend (a setting points it at this machine) gives no licence, so the
 * refresh is retried later and the licence stays free.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseRefreshJobTest {

    @Test
    public void scheduledRefreshRunsThroughTheJobCreatorAndIsRetriedWhileTheBackendGivesNoLicence() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AbstractBillingProviderImpl provider = (AbstractBillingProviderImpl)
                MobileSecurityApplication.from(context).getComponent().getBillingScreenApi().getMenu();

        JobRequest request = JobManager.instance().getAllJobRequestsForTag("abiLicenseRefreshJob").iterator().next();
        Service service = Robolectric.setupService(PlatformAlarmService.class);
        JobProxy.Common common = new JobProxy.Common(service, new JobCat("LicenseRefreshJobTest"), request.getJobId());
        JobRequest pending = common.getPendingRequest(true, true);
        assertNotNull(pending);

        // the system runs the job off the main thread, which meanwhile goes on (the store connects there)
        java.util.concurrent.FutureTask<Job.Result> job = new java.util.concurrent.FutureTask<>(() -> common.executeJobRequest(pending, null));
        new Thread(job).start();
        long end = System.currentTimeMillis() + 20000;
        while (!job.isDone() && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(Job.Result.RESCHEDULE, job.get(1, java.util.concurrent.TimeUnit.SECONDS));
        assertFalse(provider.isPro());
    }
}
