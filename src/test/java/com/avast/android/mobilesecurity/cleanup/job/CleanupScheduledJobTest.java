package com.avast.android.mobilesecurity.cleanup.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.avast.android.mobilesecurity.FirstStart;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The daily junk check: the first start schedules CleanupScheduledJob, the program's job creator makes the job, and with 12 MB of junk in an app's cache folder (10 MB is the threshold) its run raises the junk
 * notification.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanupScheduledJobTest {

    @Test
    public void theDailyRunNotifiesAboutTwelveMegabytesOfJunk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/cache");
        assertTrue(cache.mkdirs() || cache.isDirectory());
        try (RandomAccessFile junk = new RandomAccessFile(new File(cache, "junk.bin"), "rw")) {
            junk.setLength(12L * 1024 * 1024);
        }
        FirstStart.acceptEula(app); // the start schedules the daily check

        // the system starts the platform job service, which runs the job off the main thread (the junk scan reports its
        // end on the main looper)
        JobRequest request = JobManager.instance().getAllJobRequestsForTag("CleanupScheduledJob").iterator().next();
        PlatformJobService service = Robolectric.setupService(PlatformJobService.class);
        JobProxy.Common common = new JobProxy.Common(service, new JobCat("CleanupScheduledJobTest"), request.getJobId());
        ExecutorService jobThread = Executors.newSingleThreadExecutor();
        Future<Job.Result> run = jobThread.submit(() -> {
            JobRequest pending = common.getPendingRequest(true, true);
            common.markStarting(pending);
            return common.executeJobRequest(pending, null);
        });
        for (int i = 0; i < 3000 && !run.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        jobThread.shutdown();
        assertEquals(Job.Result.SUCCESS, run.get());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(null, R.id.notification_smart_scanner_results);
        // the notification's own layout carries the text: "... 12 MB ..."
        View content = shown.contentView.apply(app, new FrameLayout(app));
        String texts = texts(content);
        assertTrue(texts, texts.contains("12 MB of junk"));
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        String result = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return result;
    }
}
