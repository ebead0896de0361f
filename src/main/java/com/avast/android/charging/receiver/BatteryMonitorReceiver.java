/*
 * Reads the battery state from the sticky battery-changed broadcast: level, plug state and the
 * estimated time until the battery is full.
 */
package com.avast.android.charging.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import com.avast.android.charging.BatteryStatus;
import com.avast.android.charging.PlugState;

public final class BatteryMonitorReceiver {

    private BatteryMonitorReceiver() {
    }

    public static BatteryStatus getBatteryStatus(Context context) {
        Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return fromIntent(context, intent);
    }

    public static BatteryStatus fromIntent(Context context, Intent intent) {
        if (intent == null) {
            return new BatteryStatus(-1, PlugState.UNKNOWN, -1);
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int percent = level < 0 || scale <= 0 ? -1 : level * 100 / scale;
        PlugState plugState = PlugState.fromPlugged(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
        long timeToFull = -1;
        if (plugState.isPlugged() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (manager != null) {
                timeToFull = manager.computeChargeTimeRemaining();
            }
        }
        return new BatteryStatus(percent, plugState, timeToFull);
    }
}
