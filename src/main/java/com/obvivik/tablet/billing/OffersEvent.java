package com.obvivik.tablet.billing;

import com.avast.android.campaigns.SubscriptionOffer;

import java.util.List;

/**
 * The offers the billing library has loaded.
 */
public class OffersEvent {

    private final List<SubscriptionOffer> offers;

    public OffersEvent(List<SubscriptionOffer> offers) {
        this.offers = offers;
    }

    public List<SubscriptionOffer> getOffers() {
        return offers;
    }
}
