package com.avast.android.mobilesecurity.app.appinsights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.FirstStart;
import com.avast.android.mobilesecurity.MobileSecurityApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The start's welcome notification for app insights (after an upgrade from an old version): it is
 * posted once the welcome was not shown yet, and tapping it opens the app insights screen on its data tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInsightsWelcomeNotificationTest {

    @Test
    public void theWelcomeNotificationOpensAppInsightsOnTheDataTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.getComponent(app);
        FirstStart.acceptEula(app); // the launcher, the EULA accepted, InitService run by the system

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> startsOwn = shadowOf(manager).getAllNotifications();

        // what the start does for an upgrade from 318717 or lower
        component.getSettings().appInsights().setWelcomePending(true);
        component.getAppInsightsNotification().showWelcomeNotification();
        ShadowLooper.idleMainLooper();

        List<Notification> shown = new java.util.ArrayList<>(shadowOf(manager).getAllNotifications());
        shown.removeAll(startsOwn);
        assertEquals(1, shown.size());
        Notification welcome = shown.get(0);
        assertEquals(app.getString(com.obvivik.tablet.R.string.app_insights_notification_title),
                String.valueOf(welcome.tickerText));
        assertTrue((welcome.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // the user taps the notification (its whole layout carries the tap intent)
        android.widget.FrameLayout parent = new android.widget.FrameLayout(app);
        android.view.View layout = welcome.contentView.apply(app, parent);
        layout.findViewById(com.obvivik.tablet.R.id.custom_ntf_container).performClick();
        ShadowLooper.idleMainLooper();
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertNotNull(screen);
        assertEquals(AppInsightsActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(AppInsightsFragment.TAB_DATA, screen.getIntExtra("init_tab_index", -1));
    }
}
