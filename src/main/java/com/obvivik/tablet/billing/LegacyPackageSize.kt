/*
 * A package's sizes as the pre-Android O package manager reports them (PackageStats): code, data,
 * cache and their external counterparts, media and OBB.
 */
package com.obvivik.tablet.billing

data class LegacyPackageSize(
    val codeSize: Long,
    val dataSize: Long,
    val cacheSize: Long,
    val externalCodeSize: Long,
    val externalDataSize: Long,
    val externalCacheSize: Long,
    val externalMediaSize: Long,
    val externalObbSize: Long
) : PackageSize()
