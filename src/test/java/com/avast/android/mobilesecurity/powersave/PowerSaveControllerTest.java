package com.avast.android.mobilesecurity.powersave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;

import com.avast.android.mobilesecurity.MobileSecurityApplication;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.PowerSaveStateChangedEvent;
import com.obvivik.tablet.billing.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PowerSaveControllerTest {

    private Application app;
    private ContentResolver resolver;
    private WifiManager wifi;
    private PowerSaveController controller;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        EventBus bus = MobileSecurityApplication.getComponent(app).getBus();
        bus.register(this);
        controller = new PowerSaveController(app, bus);

        // the device before power save: Wi-Fi on, sync on, bright screen, 10 minutes timeout, auto-rotation
        wifi.setWifiEnabled(true);
        ContentResolver.setMasterSyncAutomatically(true);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 200);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 600000);
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
    }

    @Subscribe
    public void onPowerSaveStateChanged(PowerSaveStateChangedEvent event) {
        events.add(event.toString());
    }

    @Test
    public void turningPowerSaveOnAppliesTheChosenSettingsAndTurningItOffRestoresThem() throws Exception {
        // the settings screen: keep Wi-Fi, turn off sync, dim the screen, 15 s timeout
        controller.setWifiEnabled(false);
        controller.setAutoSyncEnabled(true);
        controller.setAutoBrightnessEnabled(true);
        controller.setScreenTimeout(15000);
        controller.setScreenOrientationEnabled(true);
        controller.saveProfile();

        controller.activate(true);

        assertTrue(controller.isActive());
        assertTrue(wifi.isWifiEnabled());
        assertFalse(ContentResolver.getMasterSyncAutomatically());
        assertEquals(PowerSaveController.POWER_SAVE_BRIGHTNESS, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(15000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(0, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION));

        controller.deactivate(true);

        assertFalse(controller.isActive());
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertEquals(200, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(600000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(1, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION));
        assertEquals(2, events.size());
        assertEquals("PowerSaveStateChangedEvent{mActivated=true}", events.get(0));
        assertEquals("PowerSaveStateChangedEvent{mActivated=false}", events.get(1));
    }

    @Test
    public void batteryFallingToTheAutomaticThresholdTurnsPowerSaveOnButNotWhileCharging() {
        controller.setAutoSaveEnabled(true);
        controller.setAutoSaveThreshold(10);
        controller.start();

        app.sendStickyBroadcast(battery(25, 0));
        ShadowLooper.idleMainLooper();
        assertFalse(controller.isActive());

        app.sendStickyBroadcast(battery(8, BatteryManager.BATTERY_PLUGGED_AC));
        ShadowLooper.idleMainLooper();
        assertFalse(controller.isActive());

        app.sendStickyBroadcast(battery(9, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(controller.isActive());
        assertTrue(!wifi.isWifiEnabled());
    }

    private static Intent battery(int level, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }
}
