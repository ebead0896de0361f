/*
 * A telemetry event built on TemplateBurgerEvent. The constructor is private, so callers must use
 * build(), which stamps the fixed event-type array.
 */
package com.obvivik.tablet.billing

import com.avast.android.burger.event.TemplateBurgerEvent

class UsageEventType1 private constructor(builder: TemplateBurgerEvent.Builder) : TemplateBurgerEvent(builder) {
    companion object UsageEventType1Factory {
        private val EVENT_TYPE = intArrayOf(12, 6, 1)

        fun build(): UsageEventType1 {
            val builder = TemplateBurgerEvent.builder().eventType(EVENT_TYPE)
            return UsageEventType1(builder)
        }
    }
}
