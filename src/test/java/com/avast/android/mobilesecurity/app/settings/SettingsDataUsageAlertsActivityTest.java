package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Data usage alerts (route 75): the 90 % default, 75 % chosen is kept and checked on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataUsageAlertsActivityTest {

    @Test
    public void chosenAlertThresholdIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = MobileSecurityApplication.from(app).getComponent().getSettings();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        new ActivityRouter().open(app, 75);
        Intent started = DashboardNavigationTest.next(app, SettingsDataUsageAlertsActivity.class);
        assertEquals(SettingsDataUsageAlertsActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsDataUsageAlertsActivity> screen = Robolectric.buildActivity(SettingsDataUsageAlertsActivity.class, started).setup();
        RadioGroup threshold = screen.get().findViewById(R.id.settings_data_usage_alerts_threshold);
        assertEquals(R.id.settings_data_usage_alerts_threshold_90, threshold.getCheckedRadioButtonId());
        ((RadioButton) screen.get().findViewById(R.id.settings_data_usage_alerts_threshold_75)).performClick();
        assertEquals(75, settings.dataUsage().getLimit());
        screen.pause().stop().destroy();

        SettingsDataUsageAlertsActivity again = Robolectric.buildActivity(SettingsDataUsageAlertsActivity.class, started).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.settings_data_usage_alerts_threshold_75)).isChecked());
    }
}
