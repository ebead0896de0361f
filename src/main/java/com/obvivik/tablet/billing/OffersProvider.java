/*
 * Source of offers: whether any are loaded, the stored subscription offers, and an asynchronous
 * fetch for a product id that takes a listener.
 */
package com.obvivik.tablet.billing;

import com.avast.android.billing.tasks.AlphaOffersAsyncTask;
import com.avast.android.campaigns.SubscriptionOffer;

import java.util.ArrayList;

public interface OffersProvider<T> {
	boolean hasOffers();

	ArrayList<SubscriptionOffer> getSubscriptionOffers();

	AlphaOffersAsyncTask fetchAlphaOffers(com.avast.android.billing.tasks.OffersSyncListener listener, int productId);
}
