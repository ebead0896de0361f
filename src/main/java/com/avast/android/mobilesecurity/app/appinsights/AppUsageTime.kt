/*
 * Pairs a package name with its usage time as a plain value.
 */
package com.avast.android.mobilesecurity.app.appinsights

data class AppUsageTime(val packageName: String, val usageTime: Long)
