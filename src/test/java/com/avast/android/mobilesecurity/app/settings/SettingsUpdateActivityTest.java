package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.ui.view.list.CompoundRow;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings > Updates (route 21): "update over Wi-Fi only" turned on is kept and shown on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class SettingsUpdateActivityTest {

    @Test
    public void wifiOnlyUpdatesAreKept() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        new ActivityRouter().open(app, 21);
        Intent started = DashboardNavigationTest.next(app, SettingsUpdateActivity.class);
        assertEquals(SettingsUpdateActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsUpdateActivity> screen = Robolectric.buildActivity(SettingsUpdateActivity.class, started).setup();
        CompoundRow wifiOnly = screen.get().findViewById(R.id.settings_updates_virus_db_update_wifi_only);
        assertFalse(wifiOnly.isChecked());
        wifiOnly.performClick();
        assertTrue(component.getSettings().getUpdateSettings().isVirusDbUpdateWifiOnly());
        screen.pause().stop().destroy();

        SettingsUpdateActivity again = Robolectric.buildActivity(SettingsUpdateActivity.class, started).setup().get();
        assertTrue(((CompoundRow) again.findViewById(R.id.settings_updates_virus_db_update_wifi_only)).isChecked());
    }
}
