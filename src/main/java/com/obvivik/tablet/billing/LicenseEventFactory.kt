/*
 * App events for the campaigns when a paid licence starts (the user gained premium) or ends (the
 * user lost it). The application sends one of them when the premium feature keys appear or go.
 */
package com.obvivik.tablet.billing

object LicenseEventFactory {

    @JvmStatic
    fun createStarted(userId: String?, timeToLive: Long): AnalyticsEvent = LicenseEvent(userId, "license_started", timeToLive)

    @JvmStatic
    fun createEnded(userId: String?, timeToLive: Long): AnalyticsEvent = LicenseEvent(userId, "license_ended", timeToLive)

    private class LicenseEvent
    (userId: String?, private val type: String, timeToLive: Long) : AnalyticsEvent("license", userId, timeToLive) {

        override fun getEventType(): String {
            return type
        }
    }
}
