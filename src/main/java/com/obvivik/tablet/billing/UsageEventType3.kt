/*
 * Each build() call creates a fresh builder, sets this class's constant three-part event type and
 * wraps the builder in a new instance.
 */
package com.obvivik.tablet.billing

import com.avast.android.burger.event.TemplateBurgerEvent

class UsageEventType3 private constructor(builder: TemplateBurgerEvent.Builder) : TemplateBurgerEvent(builder) {
    companion object UsageEventType3Factory {
        private val EVENT_TYPE = intArrayOf(12, 6, 3)

        fun build(): UsageEventType3 {
            val builder = TemplateBurgerEvent.builder().eventType(EVENT_TYPE)
            return UsageEventType3(builder)
        }
    }
}
