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
 * Plugging in the charger after the start's two charging calls on the graph's ChargingManager (initCharging, then
 * migrateSettings): an update from the old fast-charging screen had it switched on (FAST_CHARGING_CONF_FILE
 * KEY_ENABLED), so ACTION_POWER_CONNECTED opens the charging screen with the battery broadcast's level, and unplugging
 * closes it. (ChargingStartTest, pending, runs the same through ApplicationInitializer once it is in.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingManagerTest {

    @Test
    public void theMigratedSettingOpensTheChargingScreenWhenPluggedIn() {
        Application application = RuntimeEnvironment.getApplication();
        application.getSharedPreferences("FAST_CHARGING_CONF_FILE", Context.MODE_PRIVATE).edit()
                .putBoolean("KEY_ENABLED", true).commit();

        ChargingManager manager = MobileSecurityApplication.getComponent(application).getChargingManager();
        manager.initCharging();
        manager.migrateSettings();
        assertFalse(application.getSharedPreferences("FAST_CHARGING_CONF_FILE", Context.MODE_PRIVATE).contains("KEY_ENABLED"));

        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        application.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(application).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ChargingActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ChargingActivity> screen = Robolectric.buildActivity(ChargingActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("40%", ((TextView) screen.get().findViewById(R.id.charging_screen_level)).getText().toString());

        application.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void turningTheBoosterOffInSettingsKeepsTheScreenClosed() {
        Application application = RuntimeEnvironment.getApplication();
        application.getSharedPreferences("FAST_CHARGING_CONF_FILE", Context.MODE_PRIVATE).edit()
                .putBoolean("KEY_ENABLED", true).commit();
        ChargingManager manager = MobileSecurityApplication.getComponent(application).getChargingManager();
        manager.initCharging();
        manager.migrateSettings();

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

        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        application.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();

        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
