/*
 * Reads the current battery status and treats an AC, USB or wireless plug state as charging.
 */
package com.obvivik.tablet.billing;

import android.content.Context;

import com.avast.android.charging.BatteryStatus;
import com.avast.android.charging.PlugState;
import com.avast.android.charging.receiver.BatteryMonitorReceiver;

public class BatteryStatusUtils {
    public static BatteryStatus getBatteryStatus(Context context) {
        return BatteryMonitorReceiver.getBatteryStatus(context);
    }

    /**
     * Every other PlugState, including unplugged, gives false, and a null status throws
     * NullPointerException. Charge level is never checked, so isCharging stays true for any
     * plugged device.
     */
    public static boolean isPlugged(BatteryStatus status) {
        PlugState plugType = status.getPlugState();
        return plugType == PlugState.PLUGGED_AC
                || plugType == PlugState.PLUGGED_USB
                || plugType == PlugState.PLUGGED_WIRELESS;
    }

    public static boolean isCharging(Context context) {
        return isPlugged(getBatteryStatus(context));
    }
}
