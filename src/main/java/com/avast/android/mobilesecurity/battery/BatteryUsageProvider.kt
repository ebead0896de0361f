/*
 * Contract for per-package battery usage values keyed by package name.
 */
package com.avast.android.mobilesecurity.battery

interface BatteryUsageProvider {

    val packageUsage: Map<String, Double>
}
