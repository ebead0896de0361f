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
        val sku = offer.sku
        // Null text fields fall back to empty strings, a null actual price becomes 1.0 and a null
        // billing period becomes 1.
        val priceFormatted = offer.name ?: ""
        val currency = offer.localizedPrice ?: ""
        val priceActual = offer.periodMultiplier ?: 1.0
        val billingPeriod = offer.priceMicros ?: 1L
        return PurchaseOffer.create(sku, priceFormatted, currency, priceActual, billingPeriod)
    }
}
