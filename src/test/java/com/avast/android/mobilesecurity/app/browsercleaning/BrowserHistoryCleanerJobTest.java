package com.avast.android.mobilesecurity.app.browsercleaning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Turning on the browser history reminder in the settings schedules the daily job; with history
 * in the browser and no cleanup for a week, the run shows the browser history cleaner notification.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserHistoryCleanerJobTest {

    @Test
    public void theDailyRunRemindsToCleanTheBrowserHistory() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(BrowserHistoryCleanerTest.BrowserProvider.class, "browser");

        // the job creator resolves the job's tag (AndroidJobCreator's case for it)
        JobManager.create(app).addJobCreator(new JobCreator() {
            @Override
            public Job create(String tag) {
                return "BrowserHistoryCleanerScheduledJob".equals(tag) ? new BrowserHistoryCleanerJob() : null;
            }
        });
        // what the settings row does when the user turns the reminder on
        MobileSecurityApplication.getComponent(app).getSettings().getRealtimeSettings().setBrowserHistoryCleanerNotificationEnabled(true);
        BrowserHistoryCleanerJob.scheduleJob();

        assertEquals(Job.Result.SUCCESS, JobRunner.runPending("BrowserHistoryCleanerScheduledJob"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
    }
}
