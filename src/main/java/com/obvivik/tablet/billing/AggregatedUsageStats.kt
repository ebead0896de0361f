/*
 * Holds one package's usage totals. Equality, hashing and text are hand-written over all four
 * fields, and they include usageCount even though it is private.
 */
package com.obvivik.tablet.billing

class AggregatedUsageStats(val packageName: String,
                           private val usageCount: Int,
                           val usageTime: Long,
                           val lastUsage: Long) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is AggregatedUsageStats && packageName == other.packageName && usageCount == other.usageCount && usageTime == other.usageTime && lastUsage == other.lastUsage
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + usageCount
        // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves, the same scheme
        // Long.hashCode uses.
        result = 31 * result + (usageTime xor (usageTime ushr 32)).toInt()
        result = 31 * result + (lastUsage xor (lastUsage ushr 32)).toInt()
        return result
    }

    override fun toString(): String {
        return "AggregatedUsageStats(packageName=$packageName, usageCount=$usageCount, usageTime=$usageTime, lastUsage=$lastUsage)"
    }
}
