/*
 * Follows the same factory pattern as the other usage events. The private constructor leaves
 * build() as the only way to get an instance with this event type.
 */
package com.obvivik.tablet.billing

import com.avast.android.burger.event.TemplateBurgerEvent

class UsageEventType2 private constructor(builder: TemplateBurgerEvent.Builder) : TemplateBurgerEvent(builder) {
    companion object UsageEventType2Factory {
        private val EVENT_TYPE = intArrayOf(12, 6, 2)

        fun build(): UsageEventType2 {
            val builder = TemplateBurgerEvent.builder().eventType(EVENT_TYPE)
            return UsageEventType2(builder)
        }
    }
}
