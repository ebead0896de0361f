package com.avast.android.mobilesecurity.scanner.engine.shields;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After an update the web shield is on but its accessibility service is off, so Chrome is not
 * watched: the reminder job is scheduled and, when it runs, the user is asked to turn it on.
 */
@RunWith(RobolectricTestRunner.class)
public class WebShieldPermissionNotificationJobTest {

    @Test
    public void anUnwatchedChromeGetsTheReminder() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // the job creator of the program (AndroidJobCreator) is not in the build yet: this tag's part of it
        JobManager.create(context).addJobCreator(tag -> "WebShieldPermissionNotificationJob".equals(tag) ? new WebShieldPermissionNotificationJob() : null);
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(context.getPackageManager()).installPackage(chrome);
        ProviderInfo history = new ProviderInfo();
        history.authority = "com.android.chrome.browser";
        history.packageName = "com.android.chrome";
        history.name = "org.chromium.chrome.browser.ChromeBrowserProvider";
        shadowOf(context.getPackageManager()).addOrUpdateProvider(history);
        AppComponent component = MobileSecurityApplication.getComponent(context);
        component.getSettings().getWebShieldSettings().setEnabled(true);

        component.getWebShieldController().onAppUpdated();

        assertEquals(Job.Result.SUCCESS, JobRunner.runPending("WebShieldPermissionNotificationJob"));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
    }
}
