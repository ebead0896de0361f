/*
 * Defines per-network data usage queries over a time window: for the whole device, for one package
 * and for every app uid, plus the subscriber ids those queries run against. Failures come back as
 * -1 or empty results, except for the package lookup, which may throw.
 */
package com.obvivik.tablet.billing

import android.content.pm.PackageManager

interface NetworkUsageReader {

    /**
     * @return Bytes used from 'startMillis' to 'endMillis' or -1 if an error occurred.
     */
    fun getUsedBytes(networkType: Int, startMillis: Long, endMillis: Long): Long

    /**
     * @return Bytes used represented with tx + rx or -1 if an error occurred.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getUsedBytesForPackage(networkType: Int, startMillis: Long, endMillis: Long,
                               packageName: String): Long

    /**
     * @return List of obtained subscriber ids or empty list if nothing found.
     */
    fun getSubscriberIds(networkType: Int): List<String?>

    /**
     * @return All apps' used bytes in the interval.
     */
    fun getUsedBytesByUid(networkType: Int, startMillis: Long, endMillis: Long): Map<Int, Long>

}
