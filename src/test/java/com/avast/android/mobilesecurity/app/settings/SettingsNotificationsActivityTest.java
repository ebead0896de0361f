package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.InitService;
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

/**
 * Settings > Notifications (route 18, the settings list's row): a free user sees no promotions switch; the Wi-Fi
 * networking row opens its screen, where the new Wi-Fi warning turned off is kept, and the new-Wi-Fi job reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsNotificationsActivityTest {

    @Test
    public void newWifiWarningTurnedOffIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        Intent notifications = new ActivityRouter().createIntent(app, 18, null, false);
        MainActivityV2 main = Robolectric.buildActivity(MainActivityV2.class, notifications).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pane = main.getSupportFragmentManager().findFragmentById(R.id.right_pane_content);
        assertTrue(String.valueOf(pane), pane instanceof SettingsNotificationsFragment);
        assertEquals(View.GONE, main.findViewById(R.id.settings_notifications_promotions).getVisibility());

        main.findViewById(R.id.settings_notifications_wifi_networking).performClick();
        Intent started = DashboardNavigationTest.next(app, SettingsWifiNetworkingNotificationActivity.class);
        assertEquals(SettingsWifiNetworkingNotificationActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsWifiNetworkingNotificationActivity> screen =
                Robolectric.buildActivity(SettingsWifiNetworkingNotificationActivity.class, started).setup();
        CompoundRow warning = screen.get().findViewById(R.id.settings_new_wifi_warning_notification);
        assertTrue(warning.isChecked());
        warning.performClick();
        assertFalse(component.getSettings().getWifiNotificationSettings().isNewWifiWarningEnabled());
        // what NewWifiJob asks before prompting
        assertFalse(component.getSettings().wifiSettings().areWifiNotificationsEnabled());
        screen.pause().stop().destroy();

        SettingsWifiNetworkingNotificationActivity again =
                Robolectric.buildActivity(SettingsWifiNetworkingNotificationActivity.class, started).setup().get();
        assertFalse(((CompoundRow) again.findViewById(R.id.settings_new_wifi_warning_notification)).isChecked());
    }
}
