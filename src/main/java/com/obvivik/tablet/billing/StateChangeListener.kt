/*
 * Callback that receives the active and pending flags together.
 */
package com.obvivik.tablet.billing

/**
 * For notifying about inner state changes.
 */
interface StateChangeListener {
    fun onStateChanged(isActive: Boolean, isPending: Boolean)
}
