package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer's notifications screen (route 34, from the developer settings): a row builds its feature's notification and shows it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDeveloperNotificationsActivityTest {

    @Test
    public void powerSaveRowShowsThePowerSaveNotification() {
        Application app = RuntimeEnvironment.getApplication();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        new ActivityRouter().open(app, 34);
        Intent started = DashboardNavigationTest.next(app, SettingsDeveloperNotificationsActivity.class);
        assertEquals(SettingsDeveloperNotificationsActivity.class.getName(), started.getComponent().getClassName());
        SettingsDeveloperNotificationsActivity screen =
                Robolectric.buildActivity(SettingsDeveloperNotificationsActivity.class, started).setup().get();

        screen.findViewById(R.id.row_power_save_activate).performClick();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(null, R.id.notification_power_save_activate);
        assertNotNull(shown);
        assertEquals(app.getString(R.string.power_save_notification_activate_title), String.valueOf(shadowOf(shown).getContentTitle()));
    }
}
