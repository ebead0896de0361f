package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.MainActivityV2;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.service.KeepAliveService;
import com.avast.android.mobilesecurity.service.KeepAliveServiceTest;
import com.avast.android.mobilesecurity.view.NotificationSettingsRadioRow;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Settings > Permanent notification (route 38, after the EULA, with the keep-alive service running): the picked design
 * is kept, the permanent notification takes it, and the screen shows it when opened again; reached by the user's taps,
 * its style rows show their labels.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPermanentNotificationActivityTest {

    @Test
    public void pickedDesignIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard();
        // the start's second phase started the keep-alive service, which shows the permanent notification; the system runs it
        Intent keepAlive = null;
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            if (KeepAliveService.class.getName().equals(service.getComponent().getClassName())) {
                keepAlive = service;
            }
        }
        KeepAliveServiceTest.featureServicesRun(app);
        Robolectric.buildService(KeepAliveService.class, keepAlive).create().startCommand(0, 1);

        new ActivityRouter().open(app, 38);
        Intent started = DashboardNavigationTest.next(app, SettingsPermanentNotificationActivity.class);

        ActivityController<SettingsPermanentNotificationActivity> screen =
                Robolectric.buildActivity(SettingsPermanentNotificationActivity.class, started).setup();
        NotificationSettingsRadioRow dark = screen.get().findViewById(R.id.permanent_notification_dark);
        dark.performClick();

        assertTrue(component.getSettings().getNotificationSettings().isEnabled());
        assertEquals(3, component.getSettings().getNotificationSettings().getDisplayMode());
        // the notification follows: its dark style
        shadowOf(Looper.getMainLooper()).idle();
        int darkColor = ContextCompat.getColor(app, R.color.permanent_notification_dark);
        boolean shownDark = false;
        for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            shownDark |= notification.color == darkColor;
        }
        assertTrue(shownDark);
        screen.pause().stop().destroy();

        // opened again: the dark design is the checked one
        SettingsPermanentNotificationActivity again =
                Robolectric.buildActivity(SettingsPermanentNotificationActivity.class, started).setup().get();
        assertTrue(((NotificationSettingsRadioRow) again.findViewById(R.id.permanent_notification_dark)).isChecked());
        assertFalse(((NotificationSettingsRadioRow) again.findViewById(R.id.permanent_notification_standard)).isChecked());

        // the notification settings screen's permanent notification row names the design picked
        new ActivityRouter().open(app, 68);
        SettingsRealtimeProtectionNotificationActivity notifications = Robolectric.buildActivity(
                SettingsRealtimeProtectionNotificationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        com.avast.android.ui.view.list.ActionRowMultiLine row = notifications.findViewById(R.id.settings_notifications_permanent_notification);
        assertTrue(String.valueOf(row.getContentDescription()), String.valueOf(row.getContentDescription())
                .contains(app.getString(R.string.permanent_notification_dark_theme)));
    }

    /**
     * Drawer > Settings > Notifications > Real-time protection > Permanent notification, tapped: the dark, light and
     * standard rows show their labels over their previews; the hide row is gone (Android O and later keep it on).
     */
    @Test
    public void styleRowsShowTheirLabels() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivityTest.settings().findViewById(R.id.settings_notifications).performClick();
        MainActivityV2 notifications = Robolectric.buildActivity(MainActivityV2.class, DashboardNavigationTest.next(app, MainActivityV2.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        notifications.findViewById(R.id.settings_notifications_realtime_protection).performClick();
        SettingsRealtimeProtectionNotificationActivity realtime = Robolectric.buildActivity(SettingsRealtimeProtectionNotificationActivity.class,
                DashboardNavigationTest.next(app, SettingsRealtimeProtectionNotificationActivity.class)).setup().get();
        realtime.findViewById(R.id.settings_notifications_permanent_notification).performClick();
        SettingsPermanentNotificationActivity screen = Robolectric.buildActivity(SettingsPermanentNotificationActivity.class,
                DashboardNavigationTest.next(app, SettingsPermanentNotificationActivity.class)).setup().get();

        int[] rows = {R.id.permanent_notification_dark, R.id.permanent_notification_light, R.id.permanent_notification_standard};
        int[] labels = {R.string.permanent_notification_dark_theme, R.string.permanent_notification_light_theme,
                R.string.permanent_notification_standard_design};
        for (int i = 0; i < rows.length; i++) {
            TextView label = screen.findViewById(rows[i]).findViewById(R.id.notification_settings_image_label);
            assertTrue(app.getString(labels[i]), label.isShown());
            assertEquals(app.getString(labels[i]), label.getText().toString());
        }
        assertFalse(screen.findViewById(R.id.permanent_notification_hide).isShown());
    }
}
