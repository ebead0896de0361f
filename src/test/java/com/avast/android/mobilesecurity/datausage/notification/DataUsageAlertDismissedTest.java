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

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.appinsights.AppInsightsActivity;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageAlertTest;
import com.avast.android.mobilesecurity.app.datausage.loader.DataUsageLoaderService;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.settings.SettingsDataUsageAlertsActivity;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.FileSizeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A 1000 MB plan set up in app insights' Data tab, its alert at 75 % on the alerts screen (the list's header): the
 * system's network stats show 85 % of the plan used and the data usage service raises the "85 %" alert. Swiping it
 * away (its delete intent) or tapping it (its content intent, which opens the data usage screen) reaches the
 * receivers, and the next load (86 %) raises no alert.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DataUsageAlertTest.ShadowStats.class, DataUsageAlertTest.ShadowSim.class, DataUsageAlertTest.ShadowAppStats.class})
public class DataUsageAlertDismissedTest {

    private static final String ALERT = "85% of your data plan used";

    @Test
    public void aSwipedAlertIsNotRaisedAgainThisPeriod() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent loader = planWithAlert(app);
        Notification alert = find(app, ALERT);
        assertNotNull(alert);

        alert.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MobileSecurityApplication.getComponent(app).getSettings().getDataUsage().isSuppressed());
        loadAgain(app, loader);
        assertNull(find(app, "86% of your data plan used"));
    }

    @Test
    public void aTappedAlertOpensTheDataUsageScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent loader = planWithAlert(app);
        Notification alert = find(app, ALERT);
        assertNotNull(alert);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the user went through
        }

        alert.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent screen = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opens a screen", screen);
        assertEquals(AppInsightsActivity.class.getName(), screen.getComponent().getClassName());
        loadAgain(app, loader);
        assertNull(find(app, "86% of your data plan used"));
    }

    /**
     * Launcher, EULA, the drawer's app insights, its Data tab: "Set up" and a 1000 MB plan, the list's header and the
     * alert at 75 %; the system's network stats show 891,289,600 bytes (85 %) and the system runs the data usage
     * service the tab started, which raises the alert. Returns the service's intent.
     */
    private static Intent planWithAlert(Application app) throws Exception {
        DataUsageAlertTest.phoneWithTraffic(app);
        DataUsageAlertTest.used = 891_289_600L;
        ActivityController<AppInsightsActivity> insights = DataUsageAlertTest.planFromTheDataTab(app, 1);
        DataUsageAlertTest.listed(insights.get());

        insights.get().findViewById(R.id.data_usage_header_button).performClick();
        Robolectric.buildActivity(SettingsDataUsageAlertsActivity.class, DashboardNavigationTest.next(app, SettingsDataUsageAlertsActivity.class))
                .setup().get().findViewById(R.id.settings_data_usage_alerts_threshold_75).performClick();
        insights.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        Intent loader = DataUsageAlertTest.startedLoader(app);
        assertNotNull("the tab runs the data usage service", loader);
        Robolectric.buildService(DataUsageLoaderService.class, loader).create().startCommand(0, 1);
        for (int i = 0; i < 500 && find(app, ALERT) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return loader;
    }

    /** The system's network stats show 901,775,360 bytes (86 %), the service loads them: its persistent notification shows them. */
    private static void loadAgain(Application app, Intent loader) throws Exception {
        DataUsageAlertTest.used = 901_775_360L;
        Robolectric.buildService(DataUsageLoaderService.class, loader).create().startCommand(0, 1);
        String shown = app.getString(R.string.data_usage_perma_notification_used, FileSizeFormatter.formatSize(901_775_360L));
        Notification perma = null;
        for (int i = 0; i < 500 && (perma == null || !shown.equals(String.valueOf(perma.extras.getCharSequence(Notification.EXTRA_TEXT)))); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            perma = find(app, "Data usage");
            Thread.sleep(10);
        }
        assertEquals("the next load is done", shown, String.valueOf(perma.extras.getCharSequence(Notification.EXTRA_TEXT)));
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
