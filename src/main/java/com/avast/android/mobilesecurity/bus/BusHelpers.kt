/*
 * Lets one call post several objects to an EventBus, in argument order.
 */
package com.avast.android.mobilesecurity.bus

import com.obvivik.tablet.billing.EventBus

/**
 * Posts each of the given objects to this bus.
 */
fun <B : EventBus> B.postAll(vararg objects: Any) {
    objects.forEach { this.post(it) }
}
