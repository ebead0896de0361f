package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.avast.android.mobilesecurity.app.locking.LockingSettingsActivity;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings (route 14, the drawer's Settings): a free user sees the ad-free row and no subscription
 * row, and the Updates row opens Settings > Updates (route 21). Settings > App locking (route 73): the timeout a
 * user picks shows under its row and again when the screen is opened anew; its Locking row opens the locking
 * settings (route 57).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void freeUserSeesAdFreeRowAndUpdatesRowOpensUpdates() {
        SettingsActivity settings = settings();
        assertTrue(settings.getSupportFragmentManager().getFragments().get(0) instanceof SettingsFragment);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_ad_free).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.settings_subscription).getVisibility());

        settings.findViewById(R.id.settings_updates).performClick();
        assertEquals(SettingsUpdateActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appLockingTimeoutShowsAndStaysAndLockingRowOpensLockingSettings() {
        Application app = RuntimeEnvironment.getApplication();
        settings().findViewById(R.id.settings_app_locking).performClick();
        Intent appLocking = DashboardNavigationTest.next(app, SettingsAppLockingActivity.class);
        SettingsAppLockingActivity screen = Robolectric.buildActivity(SettingsAppLockingActivity.class, appLocking).setup().get();

        screen.findViewById(R.id.settings_app_locking_timeout).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ListView menu = popup instanceof ListView ? (ListView) popup : (ListView) ((ViewGroup) popup).getChildAt(0);
        menu.performItemClick(null, 2, 2); // the third choice, 30 seconds
        String chosen = app.getString(R.string.app_locking_timeout_settings_option_30_seconds);
        assertEquals(chosen, ((TextView) screen.findViewById(R.id.settings_app_locking_timeout).findViewById(R.id.action_row_subtitle)).getText().toString());
        SettingsAppLockingActivity again = Robolectric.buildActivity(SettingsAppLockingActivity.class, appLocking).setup().get();
        assertEquals(chosen, ((TextView) again.findViewById(R.id.settings_app_locking_timeout).findViewById(R.id.action_row_subtitle)).getText().toString());

        again.findViewById(R.id.settings_locking).performClick();
        Robolectric.buildActivity(LockingSettingsActivity.class, DashboardNavigationTest.next(app, LockingSettingsActivity.class)).setup();
    }

    /** Settings as a user reaches it: the launcher, the EULA, the dashboard's drawer. */
    static SettingsActivity settings() {
        DashboardNavigationTest.dashboard().findViewById(R.id.drawer_settings).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, DashboardNavigationTest.next(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
    }
}
