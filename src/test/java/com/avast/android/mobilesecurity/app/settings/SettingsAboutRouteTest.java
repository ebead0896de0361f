package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The router opens a settings screen by its route id: About (15) starts its own activity, which shows its pane. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutRouteTest {

    @Test
    public void routeOpensSettingsAboutScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        // the router the graph gives the dashboard, the drawer and the settings list
        new ActivityRouter().open(app, 15);

        Intent started = DashboardNavigationTest.next(app, SettingsAboutActivity.class);
        assertEquals(SettingsAboutActivity.class.getName(), started.getComponent().getClassName());

        SettingsAboutActivity about = Robolectric.buildActivity(SettingsAboutActivity.class, started).setup().get();
        Fragment pane = about.getSupportFragmentManager().getFragments().get(0);
        assertTrue(pane instanceof SettingsAboutFragment);
        TextView version = about.findViewById(R.id.settings_about_version);
        assertTrue(version.getText().toString().startsWith("Version "));
    }
}
