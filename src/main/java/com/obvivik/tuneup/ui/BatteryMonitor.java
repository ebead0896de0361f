package com.obvivik.tuneup.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The battery's charge as one of the levels the tune-up pillar rates, read from the sticky
 * battery broadcast.
 */
public class BatteryMonitor {

    public enum BatteryLevel {
        BATTERY_LEVEL_0_15, BATTERY_LEVEL_15_30, BATTERY_LEVEL_30_100, UNKNOWN
    }

    private final Context context;

    public BatteryMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public BatteryLevel getLevel() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return BatteryLevel.UNKNOWN;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return BatteryLevel.UNKNOWN;
        }
        int percent = level * 100 / scale;
        if (percent <= 15) {
            return BatteryLevel.BATTERY_LEVEL_0_15;
        }
        if (percent <= 30) {
            return BatteryLevel.BATTERY_LEVEL_15_30;
        }
        return BatteryLevel.BATTERY_LEVEL_30_100;
    }
}
