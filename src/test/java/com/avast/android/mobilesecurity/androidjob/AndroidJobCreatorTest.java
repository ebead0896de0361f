package com.avast.android.mobilesecurity.androidjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.networksecurity.UnignoreNetworkSecurityScanResultsJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobBootReceiver;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.JobRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's scheduled jobs: the creator the program's start registers with the job library makes each job of
 * its table from the tag the job was scheduled under; after a reboot the library (the manifest's boot receiver, a new
 * job manager) schedules the stored jobs again and the due job runs from the creator.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidJobCreatorTest {

    @Test
    public void eachTagOfTheTableIsMadeIntoItsJob() {
        Map<String, String> table = new LinkedHashMap<>();
        table.put("ApplyFirewallRulesJob", "com.avast.android.mobilesecurity.firewall.ApplyFirewallRulesJob");
        table.put("VpsOutdatedCheckJob", "com.avast.android.mobilesecurity.scanner.VpsOutdatedCheckJob");
        table.put("VpsUpdateJob", "com.avast.android.mobilesecurity.scanner.engine.update.VpsUpdateJob");
        table.put("UnignoreNetworkSecurityScanResultsJob", UnignoreNetworkSecurityScanResultsJob.class.getName());
        table.put("CleanupScheduledJob", "com.avast.android.mobilesecurity.cleanup.job.CleanupScheduledJob");
        table.put("BrowserHistoryCleanerScheduledJob", "com.avast.android.mobilesecurity.app.browsercleaning.BrowserHistoryCleanerJob");
        table.put("AccountDataMigrationJob", "com.avast.android.mobilesecurity.settings.migration.job.AccountDataMigrationJob");
        table.put("PermissionsCheckerJob", "com.avast.android.mobilesecurity.antitheft.permissions.PermissionsCheckerJob");
        table.put("AddonAppInstallJob", "com.avast.android.mobilesecurity.scanner.AddonAppInstallJob");
        table.put("WebShieldPermissionNotificationJob", "com.avast.android.mobilesecurity.scanner.engine.shields.WebShieldPermissionNotificationJob");
        table.put("MobileSecurityStatusJob", "com.avast.android.mobilesecurity.stats.MobileSecurityStatusJob");
        table.put("NewWifiJob", "com.avast.android.mobilesecurity.app.networksecurity.newwifi.NewWifiJob");

        Map<String, String> made = new LinkedHashMap<>();
        for (String tag : table.keySet()) {
            Job job = JobRunner.create(tag);
            made.put(tag, job != null ? job.getClass().getName() : null);
        }
        assertEquals(table, made);
    }

    @Test
    public void scheduledJobIsScheduledAgainAfterBootAndRunsFromTheCreator() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler platform = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // the library keeps its platform proxies per process: an earlier test's would hold that test's scheduler
        for (JobApi api : JobApi.values()) {
            api.invalidateCachedProxy();
        }
        // what the start's phase after the licence schedules
        UnignoreNetworkSecurityScanResultsJob.schedule();
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(UnignoreNetworkSecurityScanResultsJob.TAG).size());

        // the device restarts: the platform forgets the job, the process is new (its start registers the creator)
        platform.cancelAll();
        Field instance = JobManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MobileSecurityApplication.from(app).onCreate();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName());
        boolean bootReceiver = false;
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(boot, 0)) {
            bootReceiver |= JobBootReceiver.class.getName().equals(receiver.activityInfo.name);
        }
        assertTrue(bootReceiver);
        app.sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();
        JobRunner.rescheduleAfterBoot();

        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(UnignoreNetworkSecurityScanResultsJob.TAG);
        assertEquals(1, requests.size());
        assertNotNull(platform.getPendingJob(requests.iterator().next().getJobId()));
        assertEquals(Job.Result.SUCCESS, JobRunner.runPending(UnignoreNetworkSecurityScanResultsJob.TAG));
        Set<Job> ran = JobManager.instance().getAllJobsForTag(UnignoreNetworkSecurityScanResultsJob.TAG);
        assertEquals(1, ran.size());
        assertTrue(ran.iterator().next() instanceof UnignoreNetworkSecurityScanResultsJob);
    }
}
