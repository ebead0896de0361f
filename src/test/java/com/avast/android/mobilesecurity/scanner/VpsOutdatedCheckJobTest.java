package com.avast.android.mobilesecurity.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseHelper;
import com.avast.android.mobilesecurity.scanner.db.ScannerDatabaseModule;
import com.avast.android.mobilesecurity.scanner.db.model.VulnerabilityScannerResult;
import com.avast.android.mobilesecurity.scanner.engine.update.VirusDatabaseUpdatedSubscriber;
import com.avast.android.sdk.engine.ScanSession;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRunner;
import com.obvivik.tablet.billing.EngineResultHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A definitions update is checked for their age: the shipped definitions (181210) are more than a
 * week old, so the outdated vulnerability is stored and its notification shown.
 */
@RunWith(RobolectricTestRunner.class)
public class VpsOutdatedCheckJobTest {

    @Test
    public void anUpdateThatLeavesOldDefinitionsTellsTheUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the job creator of the program (AndroidJobCreator) is not in the build yet: this tag's part of it
        JobManager.create(context).addJobCreator(tag -> "VpsOutdatedCheckJob".equals(tag) ? new VpsOutdatedCheckJob() : null);
        AppComponent component = MobileSecurityApplication.getComponent(context);
        // the update subscriber the engine initializer registers on the bus (once per process) hears the update's end
        new VirusDatabaseUpdatedSubscriber(component::getSettings)
                .onVirusDatabaseUpdated(new EngineResultHolder(ScanSession.UpdateResult.RESULT_UP_TO_DATE, null));

        assertEquals(Job.Result.SUCCESS, JobRunner.runPending("VpsOutdatedCheckJob"));
        VulnerabilityScannerResult outdated = new ScannerDatabaseModule()
                .provideVulnerabilityScannerResultDao(new ScannerDatabaseHelper(context)).queryForId(6);
        assertEquals(Boolean.TRUE, outdated.isVulnerable());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).size() == 1);
    }
}
