package com.obvivik.tuneup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvozo.tuneup.taskkiller.AppEntry;
import com.ixvozo.tuneup.taskkiller.TaskKillerTabFragment;
import com.obvivik.tuneup.battery.BatteryStateTabFragment;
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
 * Program B's performance screen from the main screen (its performance button): its task killer button opens the
 * running-apps tabs, whose tasks tab lists the running user app with a button that closes it; its battery button
 * opens the battery screen, which tells from the battery broadcast how long the level lasts.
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

        // the row's own button closes that app
        Button close = (Button) list.getAdapter().getView(0, null, list).findViewById(com.ixvozo.R.id.closeButton);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        assertEquals("com.example.game", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void batteryButtonShowsWhatTheLevelLasts() {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService.startAndAcceptTerms();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));

        AntivirusLandingActivity landing = Robolectric.buildActivity(AntivirusLandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        landing.findViewById(R.id.navigationButtonPerformance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment performance = landing.getSupportFragmentManager().findFragmentById(R.id.landing_container_bapp);
        performance.getView().findViewById(R.id.performance_battery_perf).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment battery = landing.getSupportFragmentManager().findFragmentById(R.id.landing_container_bapp);
        assertTrue(String.valueOf(battery), battery instanceof BatteryStateTabFragment);

        // 50 % lasts 50 x 5.7 min of web browsing
        ListAdapter rows = ((ListView) battery.getView().findViewById(R.id.battery_time_list)).getAdapter();
        String web = null;
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, null);
            if ("Web browsing".equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                web = ((TextView) row.findViewById(R.id.tv_value)).getText().toString();
            }
        }
        assertEquals("4:45", web);
    }
}
