/*
 * Keeps the current offer list in memory, stores a converted copy through BillingPreferences
 * whenever the list is set, and starts offer fetch tasks on a cached thread pool. The in-memory
 * list and the stored SubscriptionOffer list are read separately. hasOffers and findOfferBySku see
 * only what setOffers last gave, while getSubscriptionOffers reads back what storage holds. All
 * reads and writes of offers synchronize on the repository.
 */
package com.obvivik.tablet.billing;

import com.avast.android.billing.tasks.AlphaOffersAsyncTask;
import com.avast.android.campaigns.SubscriptionOffer;
import com.avast.android.sdk.billing.model.Offer;
import com.avast.android.sdk.billing.model.Period;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.util.ArrayList;
import java.util.List;

public class OfferRepository implements OffersProvider<Offer> {
	private final BillingTracker tracker;
	private final BillingPreferences storage;
	private final ExecutorProvider executor;
	/**
	 * Null until setOffers is called, because the constructor does not load it from storage.
	 */
	private List<Offer> offers;

	public OfferRepository(BillingPreferences storage, BillingTracker tracker, ExecutorProvider executor) {
		this.storage = storage;
		this.tracker = tracker;
		this.executor = executor;
	}

	/**
	 * Scans the list in order and returns the first offer whose provider SKU equals sku. Returns
	 * null when nothing matches or no offers are set. sku must not be null, since equals is called
	 * on it.
	 */
	public synchronized Offer findOfferBySku(String sku) {
		List<Offer> offers = getOffers();
		if(offers == null || offers.isEmpty()) {
			return null;
		}

		for(Offer offer : offers) {
			if(sku.equals(offer.getProviderSku())) {
				return offer;
			}
		}

		return null;
	}

	@Override
	public synchronized boolean hasOffers() {
		List<Offer> offers = getOffers();
		return (offers != null) && !offers.isEmpty();
	}

	@Override
	public synchronized ArrayList<SubscriptionOffer> getSubscriptionOffers() {
		return storage.loadOffers();
	}

	public synchronized List<Offer> getOffers() {
		return offers;
	}

	/**
	 * Keeps the list reference and stores it at once. A null or empty list is stored as an empty
	 * array, so a later loadOffers returns an empty list.
	 */
	public synchronized void setOffers(List<Offer> offers) {
		this.offers = offers;
		storage.saveOffers(convertOffers(offers));
	}

	@Override
	public AlphaOffersAsyncTask fetchAlphaOffers(com.avast.android.billing.tasks.OffersSyncListener listener, int alphaProductId) {
		AlphaOffersAsyncTask task = new AlphaOffersAsyncTask(listener, alphaProductId, tracker);
		task.executeOnExecutor(executor.getCachedThreadPool());
		return task;
	}

	/**
	 * Builds an array the same size as the list and converts each offer in order. The derived
	 * period multiplier is passed into the builder chain along with the offer's own fields.
	 */
	private SubscriptionOffer[] convertOffers(List<Offer> offers) {
		if((offers == null) || (offers.size() == 0)) {
			return new SubscriptionOffer[0];
		}

		SubscriptionOffer[] offerArray = new SubscriptionOffer[offers.size()];
		for(int i = 0, c = offerArray.length; i < c; ++i) {
			Offer offer = offers.get(i);
			offerArray[i] = SubscriptionOffer.builder()
					.setId(offer.getId())
					.setSku(offer.getProviderSku())
					.setProviderName(offer.getProviderName())
					.setType(offer.getType())
					.setPeriodMultiplier(getPeriodMultiplier(offer))
					.setPrcatTitle(offer.getPrcatTitle())
					.setPrcatDescription(offer.getPrcatDescription())
					.setPrcatLocalizedPrice(offer.getPrcatLocalizedPrice())
					.setName(offer.getStoreTitle())
					.setDescription(offer.getStoreDescription())
					.setLocalizedPrice(offer.getStoreLocalizedPrice())
					.setPriceMicros(offer.getStorePriceMicros())
					.setCurrencyCode(offer.getStoreCurrencyCode())
					.build();
		}

		return offerArray;
	}

	/**
	 * Expresses the offer's period as a multiple of one month, for example WEEK gives 0.25,
	 * TWO_WEEKS 0.5 and YEAR 12. With no usable period it falls back to the SKU text:
	 * "pro_monthly" gives 1.0 and "pro_annual" gives 12.0. The "monthly" check comes first, so a
	 * SKU containing both words gives 1.0. In any other case the result is the null
	 * UNKNOWN_MULTIPLIER.
	 */
	private Double getPeriodMultiplier(Offer offer) {
		final Double MAGIC_MULTIPLIER = PeriodDefaults.UNKNOWN_MULTIPLIER;

		Period period = offer.getPrcatPeriod();
		if(period == null || period == Period.OTHER) {
			String sku = offer.getProviderSku();
			if(sku != null && sku.contains("monthly")) {
				return 1.d;
			}

			if(sku != null && sku.contains("annual")) {
				return 12.d;
			}

			return MAGIC_MULTIPLIER;
		}

		switch(period) {
			case WEEK:
				return 1.d / 4;
			case TWO_WEEKS:
				return 1.d / 2;
			case MONTH:
				return 1.d;
			case YEAR:
				return 12.d;
			case OTHER:
			default:
				return MAGIC_MULTIPLIER;
		}
	}
}
