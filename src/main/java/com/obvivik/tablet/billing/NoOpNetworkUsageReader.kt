/*
 * Implements the usage reader with no data source, so callers always get -1 for byte counts and
 * empty collections for subscriber ids and per-uid usage.
 */
package com.obvivik.tablet.billing

class NoOpNetworkUsageReader : NetworkUsageReader {

    override fun getUsedBytesByUid(networkType: Int, startMillis: Long, endMillis: Long): Map<Int, Long> {
        return emptyMap()
    }

    override fun getSubscriberIds(networkType: Int): List<String?> {
        return emptyList()
    }

    override fun getUsedBytes(networkType: Int, startMillis: Long, endMillis: Long): Long {
        return -1
    }

    override fun getUsedBytesForPackage(networkType: Int, startMillis: Long, endMillis: Long, packageName: String): Long {
        return -1
    }

    companion object
}
