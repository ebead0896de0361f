/*
 * Payload-free event type whose only member is a fixed toString.
 */
package com.obvivik.tablet.billing

class LocationStatusChangedEvent() {
	override fun toString(): String {
        return "LocationStatusChanged{" +
                '}'
    }
}
