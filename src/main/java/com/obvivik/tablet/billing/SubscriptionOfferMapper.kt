/*
 * Converts a campaign SubscriptionOffer into a PurchaseOffer, putting default values in place of
 * any missing fields.
 */
package com.obvivik.tablet.billing

import com.avast.android.campaigns.SubscriptionOffer

internal object SubscriptionOfferMapper {
    @JvmStatic
    fun toOption(offer: SubscriptionOffer): PurchaseOffer {
        return buildOption(offer)
    }

    /**
     * Builds an option from subscription offer.
     * @param offer Offer from Campaigns.
     */
    private fun buildOption(offer: SubscriptionOffer): PurchaseOffer {
        val sku = offer.b()
        // Null text fields fall back to empty strings, a null actual price becomes 1.0 and a null
        // billing period becomes 1.
        val priceFormatted = offer.i() ?: ""
        val currency = offer.k() ?: ""
        val priceActual = offer.e() ?: 1.0
        val billingPeriod = offer.l() ?: 1L
        return PurchaseOffer.create(sku, priceFormatted, currency, priceActual, billingPeriod)
    }
}
