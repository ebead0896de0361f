/*
 * Holds the app, data and cache byte counts that the API 26 storage stats service reports.
 */
package com.obvivik.tablet.billing

data class StorageStatsItemApi26(val codeBytes: Long, val dataBytes: Long, val cacheBytes: Long) :
    PackageSize()
