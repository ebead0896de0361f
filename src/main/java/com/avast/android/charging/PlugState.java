/*
 * What the battery is plugged into, from BatteryManager.EXTRA_PLUGGED.
 */
package com.avast.android.charging;

import android.os.BatteryManager;

public enum PlugState {
    UNPLUGGED,
    PLUGGED_AC,
    PLUGGED_USB,
    PLUGGED_WIRELESS,
    UNKNOWN;

    public static PlugState fromPlugged(int plugged) {
        switch (plugged) {
            case 0:
                return UNPLUGGED;
            case BatteryManager.BATTERY_PLUGGED_AC:
                return PLUGGED_AC;
            case BatteryManager.BATTERY_PLUGGED_USB:
                return PLUGGED_USB;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return PLUGGED_WIRELESS;
            default:
                return UNKNOWN;
        }
    }

    public boolean isPlugged() {
        return this == PLUGGED_AC || this == PLUGGED_USB || this == PLUGGED_WIRELESS;
    }
}
