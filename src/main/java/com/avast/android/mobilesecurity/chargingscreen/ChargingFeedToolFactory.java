/*
 * Dagger Factory for ChargingFeedTool. Four dependencies are wrapped with DoubleCheck.lazy, so the
 * feed id resolver, params builder, card factory and card data provider are resolved only when the
 * tool first needs them. The EventBus is fetched immediately and passed as a plain value. Every
 * get or createInstance call builds a new tool with its own card cache.
 */
package com.avast.android.mobilesecurity.chargingscreen;

import com.obvivik.tablet.billing.CardDataProvider;
import com.obvivik.tablet.billing.EventBus;
import com.obvivik.tablet.billing.MatrixCardFactory;
import com.avast.android.mobilesecurity.feed.FeedIdResolver;
import com.avast.android.mobilesecurity.feed.FeedParamsBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargingFeedToolFactory implements Factory<ChargingFeedTool> {
    private final Provider<FeedIdResolver> feedManagerProvider;

    private final Provider<FeedParamsBuilder> cardsProvider;

    private final Provider<MatrixCardFactory> cardFactoryProvider;

    private final Provider<CardDataProvider> cardDataProvider;

    private final Provider<EventBus> resourceProvider;

    public ChargingFeedToolFactory(Provider<FeedIdResolver> feedManagerProvider, Provider<FeedParamsBuilder> cardsProvider, Provider<MatrixCardFactory> cardFactoryProvider, Provider<CardDataProvider> cardDataProvider, Provider<EventBus> resourceProvider) {
        this.feedManagerProvider = feedManagerProvider;
        this.cardsProvider = cardsProvider;
        this.cardFactoryProvider = cardFactoryProvider;
        this.cardDataProvider = cardDataProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public ChargingFeedTool get() {
        return createInstance();
    }

    public ChargingFeedTool createInstance() {
        // The EventBus provider is the only one called here, so constructing the tool resolves
        // just that dependency.
        return new ChargingFeedTool(DoubleCheck.lazy(feedManagerProvider), DoubleCheck.lazy(cardsProvider), DoubleCheck.lazy(cardFactoryProvider), DoubleCheck.lazy(cardDataProvider), resourceProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, with the same parameter order.
     */
    public static ChargingFeedToolFactory create(Provider<FeedIdResolver> feedManagerProvider, Provider<FeedParamsBuilder> cardsProvider, Provider<MatrixCardFactory> cardFactoryProvider, Provider<CardDataProvider> cardDataProvider, Provider<EventBus> resourceProvider) {
        return new ChargingFeedToolFactory(feedManagerProvider, cardsProvider, cardFactoryProvider, cardDataProvider, resourceProvider);
    }

}
