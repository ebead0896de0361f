/*
 * One feature row of an offer group on the native purchase screen: its title, subtitle and icon
 * resources.
 */
package com.obvivik.tablet.billing

class OfferFeature(val title: Int, val subtitle: Int, val iconResId: Int)
