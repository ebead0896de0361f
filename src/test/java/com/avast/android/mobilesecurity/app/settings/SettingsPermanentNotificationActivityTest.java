package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.mobilesecurity.view.NotificationSettingsRadioRow;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings > Permanent notification: the picked design is kept, and the screen shows it when opened again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPermanentNotificationActivityTest {

    @Test
    public void pickedDesignIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        component.getEulaHelper().setEulaAccepted();

        new ActivityRouter().open(app, 38);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsPermanentNotificationActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsPermanentNotificationActivity> screen =
                Robolectric.buildActivity(SettingsPermanentNotificationActivity.class, started).setup();
        NotificationSettingsRadioRow dark = screen.get().findViewById(R.id.permanent_notification_dark);
        dark.performClick();

        assertTrue(component.getSettings().getNotificationSettings().isEnabled());
        assertEquals(3, component.getSettings().getNotificationSettings().getDisplayMode());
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
}
