package com.avast.android.mobilesecurity.taskkiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.app.feed.FeedActivity;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.taskkiller.TaskKillerActivity;
import com.avast.android.mobilesecurity.cleanup.CleanupScanService;
import com.avast.android.mobilesecurity.clipboardcleaner.ClipboardCleanerService;
import com.avast.android.mobilesecurity.networksecurity.NetworkSecurityService;
import com.avast.android.mobilesecurity.scanner.SmartScannerService;
import com.avast.android.mobilesecurity.service.KeepAliveService;
import com.avast.android.mobilesecurity.service.feature.BrowserHistoryCleanerService;
import com.avast.android.mobilesecurity.wifispeedcheck.WifiSpeedCheckService;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * Boosting memory from the dashboard: after the first start (KeepAliveService running, bound to the feature services),
 * the matrix card's task killer tile opens the task killer screen, which binds TaskKillerService and starts a run; the
 * launcher app the usage stats show as running (com.example.game) is stopped, the screen shows "Apps stopped" and what
 * was freed, and then opens the task killer's results feed (origin 9).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskKillerServiceTest {

    @Test
    public void theDashboardTileStopsTheRunningAppAndOpensTheResultFeed() throws Exception {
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
        // the system's part of the bindings: each bound service runs and hands out its binder
        for (Class<? extends Service> type : java.util.Arrays.asList(TaskKillerService.class, SmartScannerService.class,
                NetworkSecurityService.class, CleanupScanService.class, ClipboardCleanerService.class,
                BrowserHistoryCleanerService.class, WifiSpeedCheckService.class)) {
            Intent intent = new Intent(app, type);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                    Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
        MainActivityV2 main = FirstStart.acceptEula(app);
        // the system runs the KeepAliveService the start started
        Robolectric.buildService(KeepAliveService.class, new Intent(app, KeepAliveService.class)).create().startCommand(0, 1);

        main.findViewById(R.id.matrix_card_1).performClick();
        Intent tile = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskKillerActivity.class.getName(), tile.getComponent().getClassName());
        TaskKillerActivity screen = Robolectric.buildActivity(TaskKillerActivity.class, tile).setup().get();

        // the run's kills go through the graph's workers; the screen shows its result after 1 s and opens the feed after 3 s
        Intent feed = null;
        String shown = "";
        for (int i = 0; i < 1000 && feed == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = screen.isFinishing() ? shown : texts(screen.getWindow().getDecorView());
            // (the start's own ad-consent dialog opens too)
            Intent next = shadowOf(app).getNextStartedActivity();
            feed = next != null && FeedActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            Thread.sleep(10);
        }
        assertTrue(shown, shown.contains("Apps stopped|") && shown.contains(" freed|"));
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.game", shadowOf(activityManager).getBackgroundPackage());
        assertNotNull(feed);
        assertEquals(FeedActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals(9, feed.getIntExtra("origin_feature", 0));
    }

    private static String texts(View view) {
        String result = view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            result += texts(((ViewGroup) view).getChildAt(i));
        }
        return result;
    }
}
