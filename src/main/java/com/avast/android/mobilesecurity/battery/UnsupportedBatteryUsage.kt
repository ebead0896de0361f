/*
 * Provider chosen below API 19; each read of packageUsage calls fv.
 */
package com.avast.android.mobilesecurity.battery

import com.obvivik.tablet.billing.fv

class UnsupportedBatteryUsage : BatteryUsageProvider {

    override val packageUsage: Map<String, Double>
        get() = fv<String, Double>()
}
