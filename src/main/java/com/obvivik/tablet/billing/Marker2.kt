package com.obvivik.tablet.billing

/**
 * A marker interface.
 */
interface Marker2
