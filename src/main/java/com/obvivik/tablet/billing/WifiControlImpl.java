/*
 * Switches Wi-Fi through the WifiManager. isOn counts a radio that is turning on as on; every
 * method answers false when the device has no Wi-Fi.
 */
package com.obvivik.tablet.billing;

import android.content.Context;
import android.net.wifi.WifiManager;

import javax.inject.Inject;

public class WifiControlImpl implements ToggleControl {

    private final WifiManager wifiManager;

    @Inject
    public WifiControlImpl(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public boolean isSupported() {
        return wifiManager != null;
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        if (!isSupported()) {
            return false;
        }
        return wifiManager.setWifiEnabled(enabled);
    }

    @Override
    public boolean isOn() {
        if (!isSupported()) {
            return false;
        }
        int state = wifiManager.getWifiState();
        return state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING;
    }
}
