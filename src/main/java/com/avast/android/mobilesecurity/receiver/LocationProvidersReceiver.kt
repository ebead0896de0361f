/*
 * Forwards system location-provider changes to the event bus as a LocationStatusChangedEvent.
 * Nothing arrives until register() has attached this receiver to the application context with a
 * filter for that one action.
 */
package com.avast.android.mobilesecurity.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

import com.obvivik.tablet.billing.EventBus
import com.obvivik.tablet.billing.LocationStatusChangedEvent
import com.avast.android.dagger.Application

import javax.inject.Inject

class LocationProvidersReceiver @Inject constructor(
        @Application private val context: Context,
        private val bus: EventBus
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action fails this comparison and is dropped, so only provider
        // changes reach the bus.
        if (LocationManager.PROVIDERS_CHANGED_ACTION != intent?.action) {
            return
        }

        bus.post(LocationStatusChangedEvent())
    }

    fun register() {
        val filter = IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }

        context.registerReceiver(this, filter)

    }
}
