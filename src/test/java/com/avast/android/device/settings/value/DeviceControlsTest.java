package com.avast.android.device.settings.value;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.obvivik.tablet.billing.BluetoothControl;
import com.obvivik.tablet.billing.BluetoothControlFactory;
import com.obvivik.tablet.billing.MasterSyncControl;
import com.obvivik.tablet.billing.MasterSyncControlFactory;
import com.obvivik.tablet.billing.ToggleControl;
import com.obvivik.tablet.billing.WifiControlFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.inject.Provider;

/** The device-state controls as the battery saver's graph builds them, against the shadowed system. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlsTest {

    @Test
    public void controlsReadAndChangeTheSystemState() {
        final Application app = RuntimeEnvironment.getApplication();
        Provider<android.content.Context> context = new Provider<android.content.Context>() {
            @Override
            public android.content.Context get() {
                return app;
            }
        };
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);

        ToggleControl wifi = WifiControlFactory.create(context).get();
        wifi.setEnabled(false);
        assertFalse(wifi.isOn());
        assertFalse(((WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE)).isWifiEnabled());
        wifi.setEnabled(true);
        assertTrue(wifi.isOn());

        BluetoothControl bluetooth = BluetoothControlFactory.create().get();
        assertTrue(bluetooth.setEnabled(true));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(bluetooth.isOn());

        MasterSyncControl sync = MasterSyncControlFactory.create().get();
        sync.setEnabled(true);
        assertTrue(ContentResolver.getMasterSyncAutomatically());
        assertTrue(sync.isEnabled());

        BrightnessSettings brightness = BrightnessSettingsFactory.create(context).get();
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        assertTrue(brightness.setBrightness(300));
        assertEquals(255, brightness.getBrightness());
    }
}
