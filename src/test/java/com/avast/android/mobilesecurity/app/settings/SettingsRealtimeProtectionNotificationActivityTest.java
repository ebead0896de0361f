package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.ui.view.list.CompoundRow;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings > Notifications: a switch turned off is kept off, and the screen shows it so when opened again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRealtimeProtectionNotificationActivityTest {

    @Test
    public void switchedOffNotificationStaysOff() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        new ActivityRouter().open(app, 68);
        Intent started = DashboardNavigationTest.next(app, SettingsRealtimeProtectionNotificationActivity.class);
        assertEquals(SettingsRealtimeProtectionNotificationActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsRealtimeProtectionNotificationActivity> screen =
                Robolectric.buildActivity(SettingsRealtimeProtectionNotificationActivity.class, started).setup();
        CompoundRow installShield = screen.get().findViewById(R.id.settings_notifications_app_install_shield);
        assertTrue(installShield.isChecked());
        installShield.performClick();

        assertFalse(component.getSettings().getRealtimeSettings().isAppInstallShieldNotificationEnabled());
        screen.pause().stop().destroy();

        SettingsRealtimeProtectionNotificationActivity again =
                Robolectric.buildActivity(SettingsRealtimeProtectionNotificationActivity.class, started).setup().get();
        assertFalse(((CompoundRow) again.findViewById(R.id.settings_notifications_app_install_shield)).isChecked());
    }

    /** This screen as a user reaches it: the launcher, the EULA, the drawer's Settings, its Notifications row, then Realtime protection. */
    public static SettingsRealtimeProtectionNotificationActivity screen() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivityTest.settings().findViewById(R.id.settings_notifications).performClick();
        MainActivityV2 notifications = Robolectric.buildActivity(MainActivityV2.class, DashboardNavigationTest.next(app, MainActivityV2.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        notifications.findViewById(R.id.settings_notifications_realtime_protection).performClick();
        return Robolectric.buildActivity(SettingsRealtimeProtectionNotificationActivity.class,
                DashboardNavigationTest.next(app, SettingsRealtimeProtectionNotificationActivity.class)).setup().get();
    }
}
