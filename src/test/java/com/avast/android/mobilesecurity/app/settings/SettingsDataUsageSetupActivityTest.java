package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;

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

import java.util.Calendar;

/**
 * Settings > Data usage (the Settings list's row, route 76): a 2048 MB plan starting on the 15th is
 * saved (2 GB in bytes, a period start on the 15th) and shown again on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataUsageSetupActivityTest {

    @Test
    public void dataPlanIsSavedAndShownAgain() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings settings = MobileSecurityApplication.from(app).getComponent().getSettings();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        new ActivityRouter().open(app, 14);
        SettingsActivity list = Robolectric.buildActivity(SettingsActivity.class, DashboardNavigationTest.next(app, SettingsActivity.class)).setup().get();
        list.findViewById(R.id.settings_data_usage).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(SettingsDataUsageSetupActivity.class.getName(), started.getComponent().getClassName());

        SettingsDataUsageSetupActivity setup = Robolectric.buildActivity(SettingsDataUsageSetupActivity.class, started).setup().get();
        ((EditText) setup.findViewById(R.id.settings_data_usage_setup_limit)).setText("2048");
        ((NumberPicker) setup.findViewById(R.id.settings_data_usage_setup_cycle_day)).setValue(15);
        setup.findViewById(R.id.settings_data_usage_setup_save).performClick();

        assertEquals(2048L * 1024 * 1024, settings.dataUsage().getDataLimit());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(settings.dataUsage().getCycleStart());
        assertEquals(15, start.get(Calendar.DAY_OF_MONTH));
        assertTrue(setup.isFinishing());

        SettingsDataUsageSetupActivity again = Robolectric.buildActivity(SettingsDataUsageSetupActivity.class, started).setup().get();
        assertEquals("2048", ((EditText) again.findViewById(R.id.settings_data_usage_setup_limit)).getText().toString());
        assertEquals(15, ((NumberPicker) again.findViewById(R.id.settings_data_usage_setup_cycle_day)).getValue());
    }
}
