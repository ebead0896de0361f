package com.avast.android.mobilesecurity.taskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.avast.android.mobilesecurity.service.feature.BaseFeatureService;
import com.avast.android.mobilesecurity.service.feature.FeatureBase;
import com.avast.android.mobilesecurity.service.feature.FeatureListener;
import com.avast.android.mobilesecurity.service.feature.FeatureResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Boosting memory as the task killer screen does it: it binds TaskKillerService and starts a run (start(2)); the
 * launcher app the usage stats show as running (com.example.game) is listed and killed, and the run's result is one
 * app stopped.
 * (The screen itself, TaskKillerActivity / TaskKillerFragment, inflates TaskKillerBinding through DI's
 * DataBinderMapperImpl, still kept out; this test drives the service through the binder the screen gets.)
 */
@RunWith(RobolectricTestRunner.class)
public class TaskKillerServiceTest {

    @Test
    public void aRunKillsTheRunningLauncherApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.PACKAGE_USAGE_STATS);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.game";
        launcher.activityInfo.name = "com.example.game.MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        long now = System.currentTimeMillis();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName("com.example.game").setFirstTimeStamp(now - 60000).setLastTimeStamp(now - 1000)
                        .setLastTimeUsed(now - 1000).build());

        // the system creates the bound service; the screen adds itself as a listener and starts a run
        Intent bind = new Intent(app, TaskKillerService.class);
        TaskKillerService service = Robolectric.buildService(TaskKillerService.class, bind).create().get();
        BaseFeatureService.FeatureBinder binder = (BaseFeatureService.FeatureBinder) service.onBind(bind);
        final AtomicReference<FeatureResult> result = new AtomicReference<>();
        binder.addListener(new FeatureListener<FeatureBase, FeatureResult>() {
            @Override public void onListenerCountChanged(int featureId, int priorityListenerCount, int listenerCount) { }
            @Override public void onStarted(int featureId) { }
            @Override public void onProgress(int featureId, FeatureBase progress) { }
            @Override public void onResult(int featureId, FeatureResult featureResult) { result.set(featureResult); }
            @Override public void onStopped(int featureId) { }
        }, true);
        assertTrue(binder.start(2));

        // the kills run on the graph's worker pool and report their end on the main thread
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (result.get() == null) {
                Thread.sleep(10);
            }
        }
        assertTrue(result.get().isSuccessful());
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.game", shadowOf(activityManager).getBackgroundPackage());
        assertEquals(1, new com.obvivik.tablet.billing.BrowserCleaner(app, null).getLastKilledCount());
    }
}
