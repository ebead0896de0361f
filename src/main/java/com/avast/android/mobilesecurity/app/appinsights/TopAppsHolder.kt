/*
 * Immutable record pairing a package name with its usage percentage and usage time.
 */
package com.avast.android.mobilesecurity.app.appinsights

internal data class TopAppsHolder(val packageName: String, val percentage: Int, val usageTime: Long)
