package com.avast.android.mobilesecurity.app.browsercleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.TestMobileSecurityApplication;
import com.avast.android.mobilesecurity.app.settings.SettingsRealtimeProtectionNotificationActivityTest;
import com.avast.android.ui.view.list.CompoundRow;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRunner;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The browser history reminder (Settings > Notifications > Realtime protection, on from the first start): each start
 * of the program keeps its daily job scheduled; with history in the browser and no cleanup for a week, the run shows
 * the browser history cleaner notification. Switched off by the user, the job stays cancelled after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserHistoryCleanerJobTest {

    private static final String TAG = "BrowserHistoryCleanerScheduledJob";

    @Test
    public void theDailyRunRemindsToCleanTheBrowserHistory() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(BrowserHistoryCleanerTest.BrowserProvider.class, "browser");
        FirstStart.acceptEula(app); // the launcher, the EULA accepted: the start schedules the job
        ((TestMobileSecurityApplication) app).restart();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(notifications).size(); // what the start showed itself
        assertEquals(Job.Result.SUCCESS, JobRunner.runPending(TAG));

        assertEquals(before + 1, shadowOf(notifications).size());
        assertNotNull(shadowOf(notifications).getNotification(null, R.id.notification_browser_history_cleaner));
    }

    @Test
    public void switchedOffTheJobStaysCancelledAfterARestart() {
        Application app = RuntimeEnvironment.getApplication();
        CompoundRow reminder = SettingsRealtimeProtectionNotificationActivityTest.screen()
                .findViewById(R.id.settings_notifications_browser_history_cleaner);
        assertTrue(reminder.isChecked());
        assertFalse(JobManager.instance().getAllJobRequestsForTag(TAG).isEmpty());
        reminder.performClick(); // the user switches the reminder off

        ((TestMobileSecurityApplication) app).restart();

        assertTrue(JobManager.instance().getAllJobRequestsForTag(TAG).isEmpty());
    }
}
