package com.avast.android.mobilesecurity.datausage.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsActivity;
import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A 1 GB plan with the alert at 80 %: 850 MB used raises the "85 %" alert (as DataUsageLoaderService
 * does on each load). Swiping it away (its delete intent) or tapping it (its content intent, which
 * opens the data usage screen) reaches the receivers, and the next load raises no alert.
 */
@RunWith(RobolectricTestRunner.class)
public class DataUsageAlertDismissedTest {

    private static final String ALERT = "85% of your data plan used";

    @Test
    public void aSwipedAlertIsNotRaisedAgainThisPeriod() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataUsageNotificationFactory factory = planWithAlert(app);
        factory.updatePeriodNotification(850_000_000L);
        Notification alert = find(app, ALERT);
        assertNotNull(alert);

        alert.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MobileSecurityApplication.getComponent(app).getSettings().getDataUsage().isSuppressed());
        factory.updatePeriodNotification(860_000_000L);
        assertNull(find(app, "86% of your data plan used"));
    }

    @Test
    public void aTappedAlertOpensTheDataUsageScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataUsageNotificationFactory factory = planWithAlert(app);
        factory.updatePeriodNotification(850_000_000L);
        Notification alert = find(app, ALERT);
        assertNotNull(alert);

        alert.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent screen = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opens a screen", screen);
        assertEquals(AppInsightsActivity.class.getName(), screen.getComponent().getClassName());
        factory.updatePeriodNotification(860_000_000L);
        assertNull(find(app, "86% of your data plan used"));
    }

    private static DataUsageNotificationFactory planWithAlert(Application app) {
        app.getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("datausage.Enabled", true)
                .putLong("datausage.DataLimit", 1_000_000_000L)
                .putInt("datausage.Limit", 80)
                .commit();
        AppComponent component = MobileSecurityApplication.getComponent(app);
        return new DataUsageNotificationFactory(app, component.getNotificationCenter(), component.getSettings());
    }

    private static Notification find(Application app, String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }
}
