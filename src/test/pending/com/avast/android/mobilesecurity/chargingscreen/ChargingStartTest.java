package com.avast.android.mobilesecurity.chargingscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
 * of the battery broadcast; unplugging closes it.
 * (Pending: ChargingManager waits for FeedParamsBuilder -> LOCK's AppLockController / AppLockPicker, and DI's
 * ApplicationInitializer; move it to src/test/java when both are in.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingStartTest {

    @Test
    public void afterTheStartPluggingInOpensTheChargingScreen() {
        Application application = RuntimeEnvironment.getApplication();
        MobileSecurityApplication app = MobileSecurityApplication.from(application);
        app.getComponent().getSettings().getAppState().setEulaAccepted(true);
        application.getSharedPreferences("FAST_CHARGING_CONF_FILE", Context.MODE_PRIVATE).edit()
                .putBoolean("KEY_ENABLED", true).commit();

        InitService.start(application, true);
        Intent init = shadowOf(application).getNextStartedService();
        Robolectric.buildIntentService(InitService.class, init).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();

        application.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        application.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        ShadowLooper.idleMainLooper();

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
}
