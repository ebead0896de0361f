package com.obvivik.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AvWidgetProviderTest {

    /**
     * Adding the home-screen widget: the system binds it to AvWidgetProvider, which asks the
     * toolkit service's widget feature (25000) to start (1) and to draw it (3).
     */
    @Test
    public void addingTheWidgetStartsTheWidgetFeature() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(AvWidgetProvider.class, com.obvivik.lib.R.layout.av_widget_bapp);
        shadowOf(Looper.getMainLooper()).idle();

        Intent enabled = new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        enabled.setComponent(new ComponentName(app, AvWidgetProvider.class));
        app.sendBroadcast(enabled);
        shadowOf(Looper.getMainLooper()).idle();

        Intent command = shadowOf(app).getNextStartedService();
        assertNotNull(command);
        assertEquals(25000, command.getIntExtra("__SAC", 0));
        assertEquals(1, command.getIntExtra("__SAC2", 0));
    }
}
