/*
 * Reads the current battery state from the sticky battery-changed broadcast. It also maps the
 * status to the small numeric flags that AppUsageSyncer stores with each usage event.
 */
package com.obvivik.tablet.billing

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object BatteryStatusReader {
    fun readBatteryStatus(context: Context): BatteryStatus {
        // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent,
        // or null if there is none. Nothing stays registered afterwards.
        val batteryStatusIntent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        var batteryStatus: BatteryStatus
        if (batteryStatusIntent != null) {
            val level = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // The level is scaled to a percentage. For example, level 30 and scale 60 give 30 /
            // 60f * 100 = 50.
            val batteryPercent = (level / scale.toFloat() * 100).toInt()
            batteryStatus = BatteryStatus(batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN), batteryPercent)
        } else {
            batteryStatus = BatteryStatus(BatteryManager.BATTERY_STATUS_UNKNOWN, 0)
        }
        return batteryStatus
    }

    /**
     * Any constant not listed here, including BATTERY_STATUS_UNKNOWN, maps to 0.
     */
    fun toFlag(batteryStatusConstant: Int): Long {
        var flag = 0L
        when (batteryStatusConstant) {
            BatteryManager.BATTERY_STATUS_CHARGING -> flag = 1L
            BatteryManager.BATTERY_STATUS_DISCHARGING -> flag = 2L
            BatteryManager.BATTERY_STATUS_FULL -> flag = 3L
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> flag = 4L
        }
        return flag
    }
}
