package com.obvivik.tuneup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.ixvozo.tuneup.taskkiller.AppEntry;
import com.ixvozo.tuneup.taskkiller.TaskKillerTabFragment;
import com.obvivik.ProgramBService;
import com.obvivik.lib.R;
import com.obvivik.ui.AntivirusLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Program B's task killer from the main screen: the performance button opens the performance screen, whose task
 * killer button opens the running-apps tabs; the tasks tab lists the running user app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.obvivik.AvApplication.class)
public class PerformanceScreenTest {

    @Test
    public void taskKillerButtonListsTheRunningApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService.startAndAcceptTerms();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo("com.example.game", 4242, new String[]{"com.example.game"})));

        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        landing.findViewById(R.id.navigationButtonPerformance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment performance = landing.getSupportFragmentManager().findFragmentById(R.id.landing_container_bapp);
        assertTrue(String.valueOf(performance), performance instanceof PerformanceFragment);

        performance.getView().findViewById(R.id.performance_task_killer_perf).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tabs = landing.getSupportFragmentManager().findFragmentById(R.id.landing_container_bapp);
        assertTrue(String.valueOf(tabs), tabs instanceof TaskKillerTabFragment);

        ListView list = (ListView) tabs.getView().findViewById(com.ixvozo.R.id.apps);
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while ((list.getAdapter() == null || list.getAdapter().getCount() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("com.example.game", ((AppEntry) list.getAdapter().getItem(0)).packageName);
    }
}
