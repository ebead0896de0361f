package com.obvivik.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.obvivik.AvApplication;
import com.obvivik.ProgramBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home-screen widget's side of program B's service: the first widget added (the system's
 * APPWIDGET_ENABLED to AvWidgetProvider) turns the widget setting on, the last one removed turns
 * it off; the device report's settings (SharedPrefsChangesListener) follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AvApplication.class)
public class WidgetFeatureTest {

    private static void broadcast(Application app, String action) {
        Intent intent = new Intent(action);
        intent.setComponent(new ComponentName(app, AvWidgetProvider.class));
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void widgetAddedAndRemovedTurnsTheWidgetSettingOnAndOff() {
        Application app = RuntimeEnvironment.getApplication();
        ProgramBService service = ProgramBService.startAndAcceptTerms();

        broadcast(app, AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        service.deliverStartedCommands();
        service.awaitIdle();
        assertEquals("on", app.getSharedPreferences("settings_changes", Context.MODE_PRIVATE).getString("avWidget", null));

        broadcast(app, AppWidgetManager.ACTION_APPWIDGET_DISABLED);
        service.deliverStartedCommands();
        service.awaitIdle();
        assertEquals("off", app.getSharedPreferences("settings_changes", Context.MODE_PRIVATE).getString("avWidget", null));
    }
}
