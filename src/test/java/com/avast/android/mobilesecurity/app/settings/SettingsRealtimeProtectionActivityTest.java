package com.avast.android.mobilesecurity.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.avast.android.mobilesecurity.AppComponent;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.main.DashboardNavigationTest;
import com.avast.android.mobilesecurity.app.main.routing.ActivityRouter;
import com.avast.android.ui.view.list.CompoundRow;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings > Realtime protection: the app install shield switched off stays off, and the screen shows it so when opened again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRealtimeProtectionActivityTest {

    @Test
    public void switchedOffShieldStaysOff() {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        DashboardNavigationTest.dashboard(); // the launcher, the EULA accepted

        new ActivityRouter().open(app, 19);
        Intent started = DashboardNavigationTest.next(app, SettingsRealtimeProtectionActivity.class);
        assertEquals(SettingsRealtimeProtectionActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsRealtimeProtectionActivity> screen =
                Robolectric.buildActivity(SettingsRealtimeProtectionActivity.class, started).setup();
        CompoundRow installShield = screen.get().findViewById(R.id.settings_realtime_protection_app_install_shield);
        assertTrue(installShield.isChecked());
        installShield.performClick();

        assertFalse(component.getAppInstallShieldManager().isEnabled());
        screen.pause().stop().destroy();

        SettingsRealtimeProtectionActivity again =
                Robolectric.buildActivity(SettingsRealtimeProtectionActivity.class, started).setup().get();
        assertFalse(((CompoundRow) again.findViewById(R.id.settings_realtime_protection_app_install_shield)).isChecked());
    }

    /** The PUP detection switch turned on reaches the running engine's configuration and is shown on when opened again. */
    @Test
    public void pupDetectionSwitchedOnStaysOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = MobileSecurityApplication.from(app).getComponent();
        component.getEulaHelper().setEulaAccepted();
        component.getAntiVirusEngineInitializer().initialize(); // the start's engine step

        new ActivityRouter().open(app, 19);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<SettingsRealtimeProtectionActivity> screen =
                Robolectric.buildActivity(SettingsRealtimeProtectionActivity.class, started).setup();
        CompoundRow pup = screen.get().findViewById(R.id.settings_realtime_protection_pup_detection);
        assertFalse(pup.isChecked());
        pup.performClick();
        assertTrue(com.avast.android.sdk.engine.EngineFacade.getConfig().isPupDetectionEnabled());
        screen.pause().stop().destroy();

        SettingsRealtimeProtectionActivity again =
                Robolectric.buildActivity(SettingsRealtimeProtectionActivity.class, started).setup().get();
        assertTrue(((CompoundRow) again.findViewById(R.id.settings_realtime_protection_pup_detection)).isChecked());
    }
}
