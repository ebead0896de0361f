/*
 * Produces a TemplateBurgerEvent subclass with a fixed event type. Callers get instances only
 * through build(), which starts from a new builder on every call.
 */
package com.obvivik.tablet.billing

import com.avast.android.burger.event.TemplateBurgerEvent

class UsageEventType5 private constructor(builder: TemplateBurgerEvent.Builder) : TemplateBurgerEvent(builder) {
    companion object UsageEventType5Factory {
        private val EVENT_TYPE = intArrayOf(12, 6, 5)

        fun build(): UsageEventType5 {
            val builder = TemplateBurgerEvent.builder().eventType(EVENT_TYPE)
            return UsageEventType5(builder)
        }
    }
}
