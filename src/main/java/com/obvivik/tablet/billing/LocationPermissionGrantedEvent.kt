/*
 * Payload-free event type whose only member is a fixed toString.
 */
package com.obvivik.tablet.billing

class LocationPermissionGrantedEvent() {
	override fun toString(): String {
        return "LocationPermissionGrantedEvent{" +
                '}'
    }
}
