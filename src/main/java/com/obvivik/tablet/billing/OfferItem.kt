package com.obvivik.tablet.billing

/**
 * Offer item with its features.
 *
 * @param titleResId Title string res id.
 * @param features Features list.
 * @param label Label going to be displayed, if any.
 */
class OfferItem(val titleResId: Int, val features: List<OfferFeature>, val label: String? = null)
