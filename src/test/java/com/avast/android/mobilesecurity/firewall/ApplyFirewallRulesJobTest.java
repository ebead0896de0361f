package com.avast.android.mobilesecurity.firewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.firewall.FirewallActivity;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.MainLooperJobRunner;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Leaving the firewall screen with the firewall on schedules ApplyFirewallRulesJob. Without root
 * the rules can't be applied: the job fails, the firewall is turned off and a notification that
 * opens the firewall screen is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyFirewallRulesJobTest {

    @Test
    public void withoutRootTheJobTurnsTheFirewallOffAndNotifies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = MobileSecurityApplication.getComponent(app).getSettings();
        settings.getFirewallSettings().setEnabled(true);

        // the job creator resolves the tag the job was scheduled under (AndroidJobCreator's case for it)
        JobManager.create(app).addJobCreator(new JobCreator() {
            @Override
            public Job create(String tag) {
                return "ApplyFirewallRulesJob".equals(tag) ? new ApplyFirewallRulesJob() : null;
            }
        });
        ApplyFirewallRulesJob.scheduleJob(true);

        assertEquals(Job.Result.FAILURE, MainLooperJobRunner.runPending("ApplyFirewallRulesJob", 30000));

        assertFalse(settings.getFirewallSettings().isEnabled());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(app.getString(R.string.firewall_apply_rules_failed_notification_title),
                shadowOf(shown.get(0)).getContentTitle().toString());
        Intent[] opened = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        assertEquals(FirewallActivity.class.getName(), opened[opened.length - 1].getComponent().getClassName());
    }
}
