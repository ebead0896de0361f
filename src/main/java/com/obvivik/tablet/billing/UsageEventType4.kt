/*
 * Instances can only come from build(), because the constructor is private. Each call returns a
 * new event that carries the constant event-type array.
 */
package com.obvivik.tablet.billing

import com.avast.android.burger.event.TemplateBurgerEvent

class UsageEventType4 private constructor(builder: TemplateBurgerEvent.Builder) : TemplateBurgerEvent(builder) {
    companion object UsageEventType4Factory {
        private val EVENT_TYPE = intArrayOf(12, 6, 4)

        fun build(): UsageEventType4 {
            val builder = TemplateBurgerEvent.builder().eventType(EVENT_TYPE)
            return UsageEventType4(builder)
        }
    }

}
