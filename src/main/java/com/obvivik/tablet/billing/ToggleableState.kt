/*
 * Read-only pair of flags reporting active and pending status.
 */
package com.obvivik.tablet.billing

interface ToggleableState {
    val isActive: Boolean
    val isPending: Boolean
}
