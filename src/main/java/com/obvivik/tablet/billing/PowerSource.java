/*
 * Where the device takes its power from, read from the battery broadcast's EXTRA_PLUGGED value.
 */
package com.obvivik.tablet.billing;

import android.os.BatteryManager;

public enum PowerSource {
    UNKNOWN(-1),
    UNPLUGGED(0),
    AC(BatteryManager.BATTERY_PLUGGED_AC),
    USB(BatteryManager.BATTERY_PLUGGED_USB),
    WIRELESS(BatteryManager.BATTERY_PLUGGED_WIRELESS);

    private final int plugged;

    PowerSource(int plugged) {
        this.plugged = plugged;
    }

    /**
     * @param plugged the EXTRA_PLUGGED value (0 on battery, -1 when not known)
     */
    public static PowerSource getByPowerSource(int plugged) {
        for (PowerSource source : values()) {
            if (source.plugged == plugged) {
                return source;
            }
        }
        return UNKNOWN;
    }

    public boolean isPowerSourcePlugged() {
        return this == AC || this == USB || this == WIRELESS;
    }
}
