package com.avast.android.mobilesecurity.chargingscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.avast.android.charging.ChargingActivity;
import com.avast.android.mobilesecurity.InitService;
import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.avast.android.mobilesecurity.app.settings.SettingsChargingBoosterActivity;
import com.avast.android.ui.view.SwitchBar;
import com.obvivik.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Plugging in the charger after program A's start: an update from the old fast-charging screen had it switched on
 * (FAST_CHARGING_CONF_FILE KEY_ENABLED), the start (InitService -> ApplicationInitializer) runs
 * ChargingManager.initCharging and migrateSettings, and ACTION_POWER_CONNECTED opens the charging screen with the level
 * of the battery broadcast; unplugging closes it. Turning the booster off in Settings > Charging booster keeps it closed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingStartTest {

    /** An update from the old fast-charging screen (switched on), then program A's start. */
    private static Application startWithTheOldScreenOn() {
        Application application = RuntimeEnvironment.getApplication();
        // what the system does at process start: the manifest's Firebase provider makes the app's FirebaseApp (push needs it)
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.obvivik.tablet.firebaseinitprovider");
        MobileSecurityApplication app = MobileSecurityApplication.from(application);
        app.getComponent().getSettings().getAppState().setEulaAccepted(true);
        application.getSharedPreferences("FAST_CHARGING_CONF_FILE", Context.MODE_PRIVATE).edit()
                .putBoolean("KEY_ENABLED", true).commit();

        InitService.start(application, true);
        Intent init = shadowOf(application).getNextStartedService();
        Robolectric.buildIntentService(InitService.class, init).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        while (shadowOf(application).getNextStartedActivity() != null) {
            // what the start opened itself
        }
        return application;
    }

    private static void plugIn(Application application) {
        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        application.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void afterTheStartPluggingInOpensTheChargingScreen() {
        Application application = startWithTheOldScreenOn();
        assertFalse(application.getSharedPreferences("FAST_CHARGING_CONF_FILE", Context.MODE_PRIVATE).contains("KEY_ENABLED"));

        plugIn(application);

        Intent started = null;
        for (Intent next = shadowOf(application).getNextStartedActivity(); next != null; next = shadowOf(application).getNextStartedActivity()) {
            if (next.getComponent() != null && ChargingActivity.class.getName().equals(next.getComponent().getClassName())) {
                started = next;
            }
        }
        assertNotNull(started);
        ActivityController<ChargingActivity> screen = Robolectric.buildActivity(ChargingActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("40%", ((TextView) screen.get().findViewById(R.id.charging_screen_level)).getText().toString());

        application.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void turningTheBoosterOffInSettingsKeepsTheScreenClosed() {
        Application application = startWithTheOldScreenOn();

        // Settings > Charging booster (route 36): the switch shows the screen on; the user turns it off
        ActivityController<SettingsChargingBoosterActivity> settings = Robolectric.buildActivity(
                SettingsChargingBoosterActivity.class, SettingsChargingBoosterActivity.createIntent(application)).setup();
        SwitchBar booster = (SwitchBar) settings.get().findViewById(R.id.charging_booster_switch_bar);
        assertTrue(booster.isChecked());
        booster.performClick();
        assertFalse(booster.isChecked());
        settings.pause().stop().destroy();
        while (shadowOf(application).getNextStartedActivity() != null) {
            // the settings screen itself
        }

        plugIn(application);

        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
