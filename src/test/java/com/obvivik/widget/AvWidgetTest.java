package com.obvivik.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;
import com.obvivik.lib.R;
import com.obvivik.ui.AntivirusLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The home-screen widget of program B: added to the home screen (the system's widget update and
 * APPWIDGET_ENABLED to AvWidgetProvider), the toolkit service's widget feature draws it with its
 * plugins' states; a tap on a plugin comes back to the feature as that plugin's click intent and
 * runs the plugin's action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class AvWidgetTest {

    @Test
    public void widgetShowsThePluginsAndATapRunsTheirActions() {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService service = ProgramBService.startAndAcceptTerms();

        // battery at 40 %, not charging; one user app running
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 40);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        app.sendStickyBroadcast(battery);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.example.game", 4242, new String[]{"com.example.game"});
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activityManager).setProcesses(Collections.singletonList(process));

        // the user adds the widget
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(AvWidgetProvider.class, R.layout.av_widget_bapp);
        Intent enabled = new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        enabled.setComponent(new ComponentName(app, AvWidgetProvider.class));
        app.sendBroadcast(enabled);
        shadowOf(Looper.getMainLooper()).idle();
        service.deliverStartedCommands();
        service.awaitIdle();

        View widget = widgets.getViewFor(id);
        assertEquals("Scan now", label(widget, R.id.widget_cell_1_label_bapp));
        assertEquals("Close all", label(widget, R.id.widget_cell_2_label_bapp));
        assertEquals("40%", label(widget, R.id.widget_cell_3_label_bapp));

        // tap on "close all": the running app is closed and a toast says so
        widget.findViewById(R.id.widget_cell_2_bapp).performClick();
        service.deliverStartedCommands();
        service.awaitIdle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.game", shadowOf(activityManager).getBackgroundPackage());
        assertEquals("1 apps closed", ShadowToast.getTextOfLatestToast());

        // tap on the protection cell: the main screen opens
        widgets.getViewFor(id).findViewById(R.id.widget_cell_1_bapp).performClick();
        service.deliverStartedCommands();
        service.awaitIdle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(AntivirusLandingActivity.class.getName(), opened.getComponent().getClassName());

        // tap on the logo: program B's own landing screen (not the other program's launcher)
        widgets.getViewFor(id).findViewById(R.id.widget_logo_bapp).performClick();
        service.deliverStartedCommands();
        service.awaitIdle();
        opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(AntivirusLandingActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** The launcher's update broadcast keeps program B's cells on the widget, and a tap on one still runs its action. */
    @Test
    public void aLauncherUpdateKeepsTheCellsAndTheirActions() {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService service = ProgramBService.startAndAcceptTerms();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(AvWidgetProvider.class, R.layout.av_widget_bapp);
        Intent enabled = new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        enabled.setComponent(new ComponentName(app, AvWidgetProvider.class));
        app.sendBroadcast(enabled);
        shadowOf(Looper.getMainLooper()).idle();
        service.deliverStartedCommands();
        service.awaitIdle();

        // the launcher's update
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        update.setComponent(new ComponentName(app, AvWidgetProvider.class));
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id});
        app.sendBroadcast(update);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Scan now", label(widgets.getViewFor(id), R.id.widget_cell_1_label_bapp));
        service.deliverStartedCommands();
        service.awaitIdle();
        assertEquals("Scan now", label(widgets.getViewFor(id), R.id.widget_cell_1_label_bapp));

        // tap on the protection cell: the main screen opens
        widgets.getViewFor(id).findViewById(R.id.widget_cell_1_bapp).performClick();
        service.deliverStartedCommands();
        service.awaitIdle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(AntivirusLandingActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static String label(View widget, int id) {
        return String.valueOf(((TextView) widget.findViewById(id)).getText());
    }
}
