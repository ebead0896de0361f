/*
 * Receives app-usage signals such as foreground starts, event codes, package events and screen
 * changes. AppUsageSyncer implements it by storing each signal.
 */
package com.obvivik.tablet.billing

interface AppUsageSink {
    fun recordForegroundStart()

    fun recordEventType(eventType: Long)

    fun recordPackageEvent(packageName: String)

    fun processPackage(packageName: String, isForeground: Boolean)

    fun recordScreenState(screenOn: Boolean)
}
