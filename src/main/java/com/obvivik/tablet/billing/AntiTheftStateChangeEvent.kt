/*
 * Analytics event that records the anti-theft state as the string true or false, with a 365-day
 * value of 31536000000 ms.
 */
package com.obvivik.tablet.billing

import java.util.concurrent.TimeUnit

class AntiTheftStateChangeEvent(enabled: Boolean = false) : AnalyticsEvent(
    "anti_theft",
    enabled.toString(),
    ONE_YEAR_MILLIS
) {
    override fun getEventType(): String {
        return "anti_theft_state_change"
    }

    companion object {
        private val ONE_YEAR_MILLIS = TimeUnit.DAYS.toMillis(365)
    }
}
