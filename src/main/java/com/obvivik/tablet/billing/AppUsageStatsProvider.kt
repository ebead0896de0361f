/*
 * Query and clear operations over stored usage data, with time windows given as from and to Long
 * bounds.
 */
package com.obvivik.tablet.billing

interface AppUsageStatsProvider {
    fun clear()

    fun getLastUsage(packageName: String): Long

    fun getPackageNames(from: Long): Set<String>

    fun getUsageStats(from: Long, to: Long): Map<Long, List<AggregatedUsageStats>>

    fun getUsageTimeBetween(packageName: String, from: Long, to: Long): Long
}
