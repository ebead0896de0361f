package com.avast.android.appinfo.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.avast.android.appinfo.appusage.AppUsageManager;
import com.avast.android.shepherd2.Shepherd2Config;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRunner;
import com.obvivik.tablet.billing.AppInfoConfigConverter;
import com.obvivik.tablet.billing.AppInfoJobCreator;
import com.obvivik.tablet.billing.AppUsageSettings;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App info tracking as the remote config allows it: a newly installed app is scanned; turning tracking off stops and erases it. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoTrackingTest {

    private static Bundle configBundle(String appInfoJson) throws Exception {
        Method parse = Shepherd2Config.class.getDeclaredMethod("parse", String.class);
        parse.setAccessible(true);
        Shepherd2Config config = (Shepherd2Config) parse.invoke(null, "{\"config\":{\"AppInfo\":" + appInfoJson + "}}");
        AppInfoConfigConverter converter = new AppInfoConfigConverter();
        converter.publish(config);
        return converter.getLastBundle();
    }

    @Test
    public void installedAppIsScannedAndTrackingOffErasesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppUsageSettings settings = new AppUsageSettings(context);
        settings.setTrackingEnabled(true);
        AppUsageManager usageManager = new AppUsageManager(context);
        AppInfoController controller = new AppInfoController(context, settings, usageManager);
        JobManager.create(context).addJobCreator(new AppInfoJobCreator(null, settings, controller, usageManager));

        AppInfoConfig.newConfig(configBundle("{\"appInfoEnabled\":true,\"packageListenerEnabled\":true,"
                + "\"scanAppServiceEnabled\":true,\"trackingEnabled\":true}"));
        controller.updateTrackingComponents();
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(AppInfoController.SCAN_APPS_JOB_TAG).size());

        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + context.getPackageName())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Job.Result.SUCCESS, JobRunner.runPending(AppInfoController.SCAN_APPS_JOB_TAG + ".now"));
        assertTrue(context.getSharedPreferences(AppInfoController.TRACKING_PREFS_NAME, Context.MODE_PRIVATE)
                .contains("pkg:" + context.getPackageName()));

        // appInfoEnabled off switches every component flag off, whatever the other values say.
        AppInfoConfig.newConfig(configBundle("{\"appInfoEnabled\":false,\"packageListenerEnabled\":true,"
                + "\"scanAppServiceEnabled\":true,\"trackingEnabled\":true}"));
        assertFalse(AppInfoConfig.isTrackingEnabled());
        controller.updateTrackingComponents();
        controller.clearTrackingData();
        assertTrue(JobManager.instance().getAllJobRequestsForTag(AppInfoController.SCAN_APPS_JOB_TAG).isEmpty());
        assertTrue(context.getSharedPreferences(AppInfoController.TRACKING_PREFS_NAME, Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(-1, controller.scanInstalledApps());
    }
}
