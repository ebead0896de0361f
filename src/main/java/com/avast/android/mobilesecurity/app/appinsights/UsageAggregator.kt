/*
 * Adds up usage times per package across all lists in the map and ignores the Long keys.
 */
package com.avast.android.mobilesecurity.app.appinsights

import com.obvivik.tablet.billing.AggregatedUsageStats

object UsageAggregator {

    /*
        Sum usage times for each app
     */
    fun sumUsageByPackage(data: Map<Long, List<AggregatedUsageStats>>): Map<String, Long> {
        val packageAndUsageTimeMap = LinkedHashMap<String, Long>()

        data.values.forEach { stats ->
            stats.forEach {
                // A package seen for the first time starts from 0, so entries of 30 and 45 for one
                // package sum to 75. LinkedHashMap keeps the order in which packages are first
                // seen.
                val previous = packageAndUsageTimeMap[it.packageName] ?: 0L
                packageAndUsageTimeMap[it.packageName] = previous + it.usageTime
            }
        }

        return packageAndUsageTimeMap.toMap()
    }
}
