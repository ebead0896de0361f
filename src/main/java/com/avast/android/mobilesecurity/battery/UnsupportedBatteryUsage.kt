/*
 * Provider chosen below API 19; each read of packageUsage gives a new empty map.
 */
package com.avast.android.mobilesecurity.battery

import android.support.v4.util.ArrayMap

class UnsupportedBatteryUsage : BatteryUsageProvider {

    override val packageUsage: Map<String, Double>
        get() = ArrayMap<String, Double>()
}
