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

/** Settings > Notifications > Performance (route 69): the junk scan notification switched off stays off. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPerformanceNotificationActivityTest {

    @Test
    public void junkScanNotificationSwitchedOffStaysOff() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        new ActivityRouter().open(app, 69);
        Intent started = DashboardNavigationTest.next(app, SettingsPerformanceNotificationActivity.class);
        assertEquals(SettingsPerformanceNotificationActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsPerformanceNotificationActivity> screen =
                Robolectric.buildActivity(SettingsPerformanceNotificationActivity.class, started).setup();
        CompoundRow junkScan = screen.get().findViewById(R.id.settings_notifications_junk_scan_notification);
        assertTrue(junkScan.isChecked());
        junkScan.performClick();
        assertFalse(component.getSettings().getNotificationSettings().isJunkScanNotificationEnabled());
        screen.pause().stop().destroy();

        SettingsPerformanceNotificationActivity again =
                Robolectric.buildActivity(SettingsPerformanceNotificationActivity.class, started).setup().get();
        assertFalse(((CompoundRow) again.findViewById(R.id.settings_notifications_junk_scan_notification)).isChecked());
    }
}
